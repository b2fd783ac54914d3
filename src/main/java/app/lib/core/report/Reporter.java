/*
 * One call carries a level, a tag, a message and an extra string.
 */
package app.lib.core.report;

/**
 * Where CallHelper.reportWith sends its report; the caller hands it in.
 */
public interface Reporter {
    void report(int level, String tag, String message, String extra);
}
