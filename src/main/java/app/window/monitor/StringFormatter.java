/*
 * Applies a String.format pattern to the first count entries of values, padding with nulls when
 * count exceeds the array's length.
 */
package app.window.monitor;

import java.util.Arrays;

public final class StringFormatter {
    // expressionName only describes the formatted expression
    public static String format(Object[] values, int count, String format, String expressionName) {
        String formatted = String.format(format, Arrays.copyOf(values, count));
        return formatted;
    }
}
