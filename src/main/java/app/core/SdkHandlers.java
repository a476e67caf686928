/*
 * Bundles the SDK's lifecycle, session, session-event and time-info handlers so they can be passed
 * around as one object. It also has one mutable slot for an uncaught exception handler.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class SdkHandlers {
    public final SdkLifecycleHandler lifecycleHandler;
    public final SessionHandler sessionHandler;
    public final SessionEventTracker sessionEventHandler;
    public final TimeInfoHandler timeInfoHandler;
    /**
     * The constructor never sets this field, so it stays null until assigned. It is the only
     * non-final field here.
     */
    public Thread.UncaughtExceptionHandler uncaughtExceptionHandler;

    public SdkHandlers(SdkLifecycleHandler sdkLifecycleHandler, SessionHandler sessionHandler, SessionEventTracker sessionEventHandler, TimeInfoHandler timeInfoHandler) {
        // All four handlers must be non-null. A null argument fails here, naming the parameter,
        // before any field is assigned.
        Intrinsics.checkNotNullParameter(sdkLifecycleHandler, "sdkLifecycleHandler");
        Intrinsics.checkNotNullParameter(sessionHandler, "sessionHandler");
        Intrinsics.checkNotNullParameter(sessionEventHandler, "sessionEventHandler");
        Intrinsics.checkNotNullParameter(timeInfoHandler, "timeInfoHandler");
        this.lifecycleHandler = sdkLifecycleHandler;
        this.sessionHandler = sessionHandler;
        this.sessionEventHandler = sessionEventHandler;
        this.timeInfoHandler = timeInfoHandler;
    }
}
