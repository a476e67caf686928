/*
 * Four start modes, in ordinal order from DEFAULT to UNDISPATCHED.
 */
package app.core;

public enum StartMode {
    DEFAULT,
    LAZY,
    ATOMIC,
    UNDISPATCHED;
}
