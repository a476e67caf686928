// Stand-in for the session recorder SDK's gesture listener that TouchGestureDetector reports to (TouchTrackingWindowCallback builds it as TouchEventHolder): holds the root view, the touch sink and gesture bridge, the pinch/rotation state the detector keeps on it, and the move it has not sent yet.
package app.core;

import android.view.MotionEvent;
import android.view.View;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;

public class GestureEventListener extends TouchGestureDetector.Listener {

    public final WeakReference<View> rootView;
    public final WindowCallbacks.TouchCallback eventSink;
    public final WindowCallbacks.GestureBridge gestureBridge;
    public final Lazy<ActivityTracker> activityTracker = LazyKt.lazy(ActivityTracker::new);

    public double travelDistance;
    public float rawOffsetX;
    public float rawOffsetY;
    public MotionEvent pendingMoveEvent;

    public TouchGestureDetector.FloatPoint rotationFocus;
    public Float rotationAngle;
    public Float lastRotationAngle;
    public String rotationGestureId;

    public TouchGestureDetector.FloatPoint pinchFocus;
    public Float pinchScale;
    public Float lastPinchScale;
    public String pinchGestureId;

    public GestureEventListener(WeakReference<View> rootView, WindowCallbacks.TouchCallback eventSink, WindowCallbacks.GestureBridge gestureBridge) {
        this.rootView = rootView;
        this.eventSink = eventSink;
        this.gestureBridge = gestureBridge;
    }

    /** Adds the scrolled distance and keeps the move until the gesture ends. */
    @Override
    public void onScroll(MotionEvent event, float distanceX, float distanceY) {
        travelDistance += Math.hypot(distanceX, distanceY);
        if (pendingMoveEvent != null) {
            pendingMoveEvent.recycle();
        }
        pendingMoveEvent = MotionEvent.obtain(event);
    }

    /** The frame of the point, in the root view's pixels as the event gives them. */
    public Frame frameAt(float x, float y) {
        return new Frame(Math.round(x), Math.round(y), 0, 0);
    }

    public List<PointerTouch> touchPoints(MotionEvent event) {
        List<PointerTouch> points = new ArrayList<>();
        for (int i = 0; i < event.getPointerCount(); i++) {
            points.add(new PointerTouch(Math.round(event.getX(i)), Math.round(event.getY(i)), event.getPointerId(i)));
        }
        return points;
    }

    public List<String> touchIds(MotionEvent event) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < event.getPointerCount(); i++) {
            ids.add(String.valueOf(event.getPointerId(i)));
        }
        return ids;
    }
}
