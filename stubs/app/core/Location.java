// Stand-in for the session recorder SDK's location of a gesture: a point taken from a touch event or a focus point.
package app.core;

import android.view.MotionEvent;

public final class Location {

    public final float x;
    public final float y;

    public Location(MotionEvent event) {
        this(event.getX(), event.getY());
    }

    public Location(TouchGestureDetector.FloatPoint point) {
        this(point.x, point.y);
    }

    public Location(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
