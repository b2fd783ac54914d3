/*
 * Checks CallHelper's static helpers by their results: index sums fed to a char lookup, appends
 * that must land in the caller's StringBuilder, and a call passed through to a reporter.
 */
package app.util;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class CallHelperTest {

    @Test
    public void tableCallsIndexBySum() {
        assertEquals('g', CallHelper.charAtSum(1, 2, 3, "abcdefg"::charAt));
        // MAX_VALUE + MAX_VALUE wraps to -2, and -2 + 3 = 1 gives 'b', so the sum is expected to
        // wrap as int.
        assertEquals('b', CallHelper.charAtSum(Integer.MAX_VALUE, Integer.MAX_VALUE, 3, "abcdefg"::charAt));
        assertEquals('x', CallHelper.charAtSumWide(0, 1, -1, "xyz"::charAt));
        assertEquals(4, CallHelper.sumMinus(10, 2, 5, 3));
    }

    @Test
    public void builderCallsKeepWhatTheBuilderHeld() {
        StringBuilder builder = new StringBuilder("a");
        // The append goes into the builder passed in, which holds "abc" afterwards; the next call
        // extends that to "abcde".
        assertEquals("abc".hashCode(), CallHelper.hashOfAppended(builder, "b", "c", String::hashCode));
        assertEquals("abcde", CallHelper.appendBoth(builder, "d", "e"));
        assertEquals("abcde", builder.toString());
        assertEquals("n=null", CallHelper.concatObject("n=", null));
        assertEquals("xy", CallHelper.concat("x", "y"));
        assertEquals("v", CallHelper.newBuilderWith("v").toString());
    }

    @Test
    public void reportGoesToTheReporter() {
        List<Object> got = new ArrayList<>();
        StringBuilder builder = CallHelper.reportWith((level, tag, message, extra) -> got.addAll(Arrays.asList(level, tag, message, extra)),
                2, "tag", "msg", "extra");
        assertEquals(Arrays.asList(2, "tag", "msg", "extra"), got);
        assertEquals(0, builder.length());
    }
}
