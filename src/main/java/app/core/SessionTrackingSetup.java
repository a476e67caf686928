/*
 * Built from a session event tracker and a configuration handler, both of which the constructor
 * checks for null.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final
class SessionTrackingSetup {


    public SessionTrackingSetup(SessionEventTracker sessionEventHandler, ConfigurationHandler configurationHandler) {
        Intrinsics.checkNotNullParameter(sessionEventHandler, "sessionEventHandler");
        Intrinsics.checkNotNullParameter(configurationHandler, "configurationHandler");

    }
}
