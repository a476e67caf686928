// Stand-in for the session recorder SDK's record of a click on a view: its frame, selector, screen and view class; the last argument is the Kotlin defaults mask and is not kept.
package app.core;

public final class ClickSelector {

    public final Frame frame;
    public final String selector;
    public final String activityName;
    public final String viewName;
    public final String type;
    public final long time;
    public final Object extra;

    public ClickSelector(Frame frame, String selector, String activityName, String viewName, String type, long time, Object extra,
            int defaults) {
        this.frame = frame;
        this.selector = selector;
        this.activityName = activityName;
        this.viewName = viewName;
        this.type = type;
        this.time = time;
        this.extra = extra;
    }

    @Override
    public String toString() {
        return "ClickSelector(selector=" + selector + ", activityName=" + activityName + ", viewName=" + viewName + ", type=" + type + ')';
    }
}
