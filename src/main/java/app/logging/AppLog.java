package app.logging;

import analytics.AnalyticsEvent;

public class AppLog {
    public static AnalyticsEvent logger = new AnalyticsEvent(6);

    public static void debug(String message) {
        AnalyticsEvent analyticsEvent = logger;
        analyticsEvent.log(4, (String) analyticsEvent.tag, message, null);
    }

    public static void error(String message) {
        AnalyticsEvent analyticsEvent = logger;
        analyticsEvent.log(1, (String) analyticsEvent.tag, message, null);
    }

    public static void errorWithThrowable(String message, Throwable throwable) {
        AnalyticsEvent analyticsEvent = logger;
        analyticsEvent.log(1, (String) analyticsEvent.tag, message, throwable);
    }

    public static void info(String message) {
        AnalyticsEvent analyticsEvent = logger;
        analyticsEvent.log(3, (String) analyticsEvent.tag, message, null);
    }

    public static void verbose(String message) {
        AnalyticsEvent analyticsEvent = logger;
        analyticsEvent.log(5, (String) analyticsEvent.tag, message, null);
    }

    public static void warn(String message) {
        AnalyticsEvent analyticsEvent = logger;
        analyticsEvent.log(2, (String) analyticsEvent.tag, message, null);
    }
}
