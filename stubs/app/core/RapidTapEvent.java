// Stand-in for the session recorder SDK's record of four rapid taps on one screen; the last argument is the Kotlin defaults mask and is not kept.
package app.core;

public final class RapidTapEvent {

    public final String activityName;
    public final Object extra;

    public RapidTapEvent(String activityName, Object extra, int defaults) {
        this.activityName = activityName;
        this.extra = extra;
    }
}
