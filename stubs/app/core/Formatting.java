// Stand-in for the session recorder SDK's log formatting of a value: its string form.
package app.core;

public final class Formatting {

    public static String describe(Object value) {
        return String.valueOf(value);
    }
}
