/*
 * Static one-line helpers that each fold a small expression into a single call: index sums into a
 * char table, integer sums, string concatenation, appending to a builder, hashing and reporting.
 */
package app.util;

import app.lib.core.chars.CharTable;
import app.lib.core.chars.WideCharTable;
import app.lib.core.chars.hash.Hashing.Hasher;
import app.lib.core.report.Reporter;

public class CallHelper {
    /**
     * Looks up the char at index a+b+c; the int sum can wrap around silently before the lookup.
     */
    public static char charAtSum(int a, int b, int c, CharTable table) {
        return table.charAt(a + b + c);
    }

    public static char charAtSumWide(int a, int b, int c, WideCharTable table) {
        return table.charAt(a + b + c);
    }

    public static int sumMinus(int a, int b, int c, int d) {
        return a + b - c - d;
    }

    /**
     * Appends to the caller's builder, which is changed and keeps its earlier contents, and hashes
     * the whole builder text rather than just the two strings.
     */
    public static int hashOfAppended(StringBuilder builder, String first, String second, Hasher hasher) {
        builder.append(first);
        builder.append(second);
        return hasher.hash(builder.toString());
    }

    public static String concatObject(String prefix, Object value) {
        // String concatenation turns a null value into the text null.
        return prefix + value;
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String appendBoth(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /**
     * Reports first, then returns a new empty builder that has no link to the report.
     */
    public static StringBuilder reportWith(Reporter reporter, int level, String tag, String message, String extra) {
        reporter.report(level, tag, message, extra);
        return new StringBuilder();
    }

    public static StringBuilder newBuilderWith(String value) {
        return new StringBuilder().append(value);
    }
}
