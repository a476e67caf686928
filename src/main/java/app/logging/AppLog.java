/*
 * Static logging front end: each method forwards to the shared LogDispatcher with its tag and a
 * fixed level. Errors use 1, warn 2, info 3, debug 4 and verbose 5.
 */
package app.logging;

public class AppLog {
    /**
     * Public and mutable, so replacing it redirects every later call; each method reads it once
     * per call.
     */
    public static LogDispatcher logger = new LogDispatcher("QuameNo");

    public static void debug(String message) {
        LogDispatcher analyticsEvent = logger;
        analyticsEvent.log(4, analyticsEvent.tag, message, null);
    }

    public static void error(String message) {
        LogDispatcher analyticsEvent = logger;
        analyticsEvent.log(1, analyticsEvent.tag, message, null);
    }

    public static void error(String message, Throwable throwable) {
        errorWithThrowable(message, throwable);
    }

    /**
     * Only the error methods pass a throwable; all the others send null.
     */
    public static void errorWithThrowable(String message, Throwable throwable) {
        LogDispatcher analyticsEvent = logger;
        analyticsEvent.log(1, analyticsEvent.tag, message, throwable);
    }

    public static void info(String message) {
        LogDispatcher analyticsEvent = logger;
        analyticsEvent.log(3, analyticsEvent.tag, message, null);
    }

    public static void verbose(String message) {
        LogDispatcher analyticsEvent = logger;
        analyticsEvent.log(5, analyticsEvent.tag, message, null);
    }

    public static void warn(String message) {
        LogDispatcher analyticsEvent = logger;
        analyticsEvent.log(2, analyticsEvent.tag, message, null);
    }
}
