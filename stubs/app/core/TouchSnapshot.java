// Stand-in for the session recorder SDK's snapshot of the touches of one event; the last argument is the Kotlin defaults mask and is not kept.
package app.core;

import java.util.List;

public final class TouchSnapshot {

    public final List<PointerTouch> points;
    public final Object extra;

    public TouchSnapshot(List<PointerTouch> points, Object extra, int defaults) {
        this.points = points;
        this.extra = extra;
    }
}
