/*
 * Turns a stream of MotionEvents into gesture reports: double tap, long press, single tap, fling,
 * pinch, rotation and bursts of rapid taps. Every event goes to onTouchEvent. It keeps the focus
 * point (the average of the pointers still down), a VelocityTracker and a set of boolean flags,
 * and chooses a branch from the action. Reports go through the listener, which the code casts to
 * GestureEventListener; its bridge, event sink and pinch and rotation fields act as shared state
 * between events. Timing uses a main-looper Handler: ACTION_DOWN posts TAP, LONG_TAP and
 * DOUBLE_TAP messages, and later actions remove them before they fire. Pinch and rotation report
 * while the pointers move, and ACTION_UP finishes and clears them.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.collections.CollectionsKt;



/**
 * Recognizes taps, long presses, double taps, flings, pinches and rotations from touch events.
 */
public final class TouchGestureDetector {

    /**
     * Immutable pair of float coordinates used for focus points and pointer-down positions; it
     * compares by value, so it can be used as a key or compared directly.
     */
    public static final class FloatPoint {

        public final float x;
        public final float y;

        public FloatPoint(float x, float y) {
            this.x = x;
            this.y = y;
        }

        public FloatPoint() {
            this(0, 0);
        }

        public FloatPoint(FloatPoint point) {
            this(point.x, point.y);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof FloatPoint)) return false;
            FloatPoint other = (FloatPoint) o;
            // Float.compare instead of == makes NaN equal to NaN and 0.0f unequal to -0.0f, which
            // keeps equals consistent with hashCode, since both work from the float bit patterns.
            if (Float.compare(this.x, other.x) != 0) {
                return false;
            }
            if (Float.compare(this.y, other.y) != 0) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Mixes the raw bits of x and y with the usual 31 multiplier, so points that are equal
            // under equals hash alike.
            int result = Float.floatToIntBits(x);
            result = 31 * result + Float.floatToIntBits(y);
            return result;
        }

        @Override
        public String toString() {
            return "FloatPoint(" + "x=" + x + ", y=" + y + ')';
        }
    }

    /**
     * Platform gesture timeouts in milliseconds, read once when the class loads and shared by
     * every detector.
     */
    public static final int longPressTimeout = ViewConfiguration.getLongPressTimeout();

    public static final int tapTimeout = ViewConfiguration.getTapTimeout();

    public static final int doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();

    /**
     * Largest gap in milliseconds allowed between the first and the last stored up event for them
     * to be reported as rapid taps in ACTION_UP.
     */
    public static final int doubleTapMaxDelay = "".isEmpty() ? 750 : 1250;

    /**
     * Values for Message.what posted to the handler; handleMessage throws for any other value.
     */
    private static final int TAP = 1;
    private static final int LONG_TAP = 2;
    private static final int DOUBLE_TAP = 3;

    /**
     * When this bit is set in an event's flags, the slop checks use zero, so any movement ends the
     * tap phase. The double-tap distance test becomes "less than zero", which a sum of squares
     * never meets.
     */
    private static final int FLAG_IS_GENERATED_GESTURE = 0x8;

    /**
     * Character set handed to IdGenerator when a pinch or rotation gesture id is first created.
     */
    private static final String GESTURE_ID_ALPHABET = "_-0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    /**
     * Bound to the main looper, so the delayed messages posted from onTouchEvent run on the UI
     * thread. A message cancelled by removeMessages before its time never reaches handleMessage.
     */
    public final class GestureHandler extends Handler {
        public GestureHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case TAP:
                    // a press alone is not reported
                    break;
                // Runs only if no move past slop, second pointer, up or cancel removed LONG_TAP
                // first. It reads lastDownEvent, which ACTION_DOWN stores before posting this
                // message.
                case LONG_TAP: {
                    handler.removeMessages(DOUBLE_TAP);
                    longTapPending = false;
                    // With this flag set, later moves return early and ACTION_UP takes the
                    // long-press branch, which reports neither a tap nor a fling.
                    longPressFired = true;
                    final GestureEventListener gestureListener = (GestureEventListener) listener;
                    final MotionEvent down = lastDownEvent;
                    final Frame frame = gestureListener.frameAt(down.getX(), down.getY());
                    final Location location = new Location(down);
                    final GestureEvent gesture = new GestureEvent("LONG_PRESS", true, frame, location, kotlin.collections.EmptyList.INSTANCE,
                            null, 0, null, null, null, null, null, null, null, null, null, 65504);
                    ((DefaultGestureBridge) gestureListener.gestureBridge).onGesture(gesture);
                    break;
                }
                // DOUBLE_TAP is posted on every down with doubleTapTimeout as its delay. While it
                // is still queued, the next down may count as a double tap; once it has run here,
                // the next ACTION_DOWN finds no message and starts a fresh window.
                case DOUBLE_TAP:
                    // the tap is only remembered while the finger is still down
                    if (downPending) {
                        longTapPending = true;
                    }
                    break;
                default:
                    throw new RuntimeException("Unknown message " + msg);
            }
        }
    }

    /**
     * The listener that is used to notify when gestures occur.
     */
    public static abstract class Listener {

        /**
         * Notified when a scroll occurs.
         *
         * @param event The current move {@link MotionEvent}.
         * @param distanceX The distance along the X axis that has been
         * scrolled since the last call to onScroll.
         * @param distanceY The distance along the Y axis that has been
         * scrolled since the last call to onScroll.
         */
        public abstract void onScroll(MotionEvent event, float distanceX, float distanceY);
    }

    /**
     * Slops are stored squared so move checks can compare squared integer distances without a
     * square root.
     */
    public int touchSlopSquared;
    public int moveSlopSquared;
    public int doubleTapSlopSquared;
    /**
     * Fling limits in pixels per second, matching the 1000 ms units passed to
     * computeCurrentVelocity.
     */
    public int minFlingVelocity;
    public int maxFlingVelocity;

    /**
     * pinchSlop is the distance in pixels between two pointers at which a pinch starts.
     * rotationThreshold is in degrees, measured against the absolute angle of the line through the
     * two pointers.
     */
    public int pinchSlop;
    public int rotationThreshold;

    /**
     * Every path except onScroll casts this to GestureEventListener, so any other Listener
     * subclass would make those casts throw ClassCastException.
     */
    public final Listener listener;
    public final Handler handler;

    /**
     * Obtained lazily on the first event of a stroke, then recycled and set to null on ACTION_UP
     * and in reset.
     */
    public VelocityTracker velocityTracker;
    /**
     * A copy of the last ACTION_UP owned by this object. The next down compares against it for the
     * double-tap gap, and it is recycled when replaced.
     */
    public MotionEvent previousUpEvent;
    /**
     * doubleTapActive is set when a down completes a double tap; it suppresses moves and the tap
     * or fling report on the following up.
     */
    public boolean doubleTapActive;
    /**
     * downPending is true from ACTION_DOWN until ACTION_UP and is checked when the DOUBLE_TAP
     * message runs.
     */
    public boolean downPending;
    /**
     * tapCandidate stays true while the focus has not moved past the touch slop and no second
     * pointer has come down; an up with it set is a tap, otherwise the fling check runs.
     */
    public boolean tapCandidate;
    /**
     * doubleTapCandidate is cleared once the focus moves past moveSlopSquared or a second pointer
     * lands; the next down can be a double tap only if it is still set.
     */
    public boolean doubleTapCandidate;
    public boolean longTapPending;
    public boolean longPressFired;

    /**
     * Owned copy of the latest ACTION_DOWN, recycled when replaced. Long press, double tap and
     * fling take their location from it.
     */
    public MotionEvent lastDownEvent;
    /**
     * Null when the pointer lookup failed; the pinch is computed only when both down points are
     * present.
     */
    public FloatPoint downPoint;
    public FloatPoint secondPointerDown;
    /**
     * currentFocus is the focus at the last reported scroll, the base for scroll distances.
     * previousFocus is the focus at the last down or pointer change, the base for slop checks and
     * the point that pinch and rotation report.
     */
    public FloatPoint currentFocus;
    public FloatPoint previousFocus;
    /**
     * Pointer ids, not indices; -1 means no pointer is tracked.
     */
    public int activePointerId;
    public int secondPointerId;

    /**
     * Latched once a threshold is crossed, so smaller later values keep reporting; both clear when
     * the pointer count drops from two.
     */
    public boolean pinchActive;
    public boolean rotationActive;
    /**
     * Distance between the pointers at indices 0 and 1 when the second pointer lands; the pinch
     * scale divides the current span by it.
     */
    public float initialSpan;

    /**
     * Copies of recent ACTION_UP events used to spot rapid taps; they are cleared after a
     * rapid-tap report.
     */
    public final BoundedLinkedList<MotionEvent> recentEvents;

    /**
     * Reads slops and fling limits from the context's ViewConfiguration. pinchSlop uses the system
     * display metrics, not the context's.
     */
    public TouchGestureDetector(Context context, Listener listener) {
        this.listener = listener;
        this.rotationThreshold = 10;
        this.currentFocus = new FloatPoint(0.0f, 0.0f);
        this.previousFocus = new FloatPoint(0.0f, 0.0f);
        this.activePointerId = -1;
        this.secondPointerId = -1;
        this.recentEvents = new BoundedLinkedList<MotionEvent>(4);
        handler = new GestureHandler();

        ViewConfiguration configuration = ViewConfiguration.get(context);

        final int touchSlop = configuration.getScaledTouchSlop();
        final int tapSlop = configuration.getScaledTouchSlop();
        final int doubleTapSlop = configuration.getScaledDoubleTapSlop();

        this.minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        this.maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();

        // Example: with a touch slop of 8 px the limit is 64, so focus deltas of (5, 6) give 61
        // and the stroke stays a tap.
        touchSlopSquared = touchSlop * touchSlop;
        moveSlopSquared = tapSlop * tapSlop;
        doubleTapSlopSquared = doubleTapSlop * doubleTapSlop;
        // COMPLEX_UNIT_MM converts 27 mm using the display's horizontal dpi; at an xdpi of 420
        // this gives about 446 px after the int cast.
        pinchSlop = (int) TypedValue.applyDimension(
          TypedValue.COMPLEX_UNIT_MM,
          27f,
          Resources.getSystem().getDisplayMetrics()
        );
    }

    /**
     * Cancels all three timers, drops the velocity tracker and clears every tap and press flag.
     * The stored down and up events, the focus points and the pinch and rotation state on the
     * listener are left as they are.
     */
    public void reset() {
        handler.removeMessages(TAP);
        handler.removeMessages(LONG_TAP);
        handler.removeMessages(DOUBLE_TAP);

        this.activePointerId = -1;
        this.secondPointerId = -1;

        if (velocityTracker != null) {
            velocityTracker.recycle();
        }
        velocityTracker = null;
        doubleTapActive = false;
        downPending = false;
        tapCandidate = false;
        doubleTapCandidate = false;
        longTapPending = false;
        longPressFired = false;
    }

    public void onTouchEvent(MotionEvent event) {
        final int action = event.getAction();

        // Every event of the stroke, the down included, feeds the tracker, so fling velocity
        // reflects the whole movement.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);

        final int count = event.getPointerCount();
        final boolean disableFocus = (event.getFlags() & FLAG_IS_GENERATED_GESTURE) != 0;
        // On ACTION_POINTER_UP the leaving pointer is still in the event, so it is skipped.
        // Example: pointers at (100,200) and (300,400) with the second lifting give focus
        // (100,200) instead of (200,300).
        final boolean pointerUp = (action & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_POINTER_UP;
        final int skipIndex = pointerUp ? event.getActionIndex() : -1;

        float sumX, sumY;
        sumX = sumY = 0;
        for (int i = 0; i < count; i++) {
            if (skipIndex == i) continue;
            sumX += event.getX(i);
            sumY += event.getY(i);
        }
        // The divisor matches the number of pointers summed, so it is never zero: a pointer-up
        // event always has at least two pointers.
        final int div = pointerUp ? count - 1 : count;
        final float focusX = sumX / div;
        final float focusY = sumY / div;
        final FloatPoint center = new FloatPoint(focusX, focusY);

        // Actions not listed, such as hover or outside, return without changing any state,
        // although the velocity tracker already received them.
        switch (action & MotionEvent.ACTION_MASK) {
            default:
                return;
            case MotionEvent.ACTION_DOWN: {
                // A queued DOUBLE_TAP means the previous down is still inside its window; the
                // message is removed here and posted again below unless this down completes a
                // double tap.
                final boolean hadTapMessage = handler.hasMessages(DOUBLE_TAP);
                if (hadTapMessage) handler.removeMessages(DOUBLE_TAP);
                if ((lastDownEvent != null) && (previousUpEvent != null) && hadTapMessage) {
                    final MotionEvent currentDownEvent = event;
                    final MotionEvent previousUpEvent = this.previousUpEvent;

                    final boolean isGeneratedGesture = (lastDownEvent.getFlags() & FLAG_IS_GENERATED_GESTURE) != 0;

                    // The gap from the previous up to this down must fall between 40 ms and
                    // doubleTapTimeout, and the truncated squared distance between the two downs
                    // must be under doubleTapSlopSquared. Example: up at 1000 and down at 1150
                    // with a 300 ms timeout passes; downs at (100,100) and (110,105) give 125,
                    // which passes a limit of 10000.
                    final boolean doubleTapInProgress =
                            doubleTapCandidate &&
                                    ((currentDownEvent.getEventTime() - previousUpEvent.getEventTime()) <= doubleTapTimeout &&
                                            (currentDownEvent.getEventTime() - previousUpEvent.getEventTime()) >= 40) &&
                                    ((((int) lastDownEvent.getX()) - ((int) currentDownEvent.getX())) * (((int) lastDownEvent.getX()) - ((int) currentDownEvent.getX())) +
                                            (((int) lastDownEvent.getY()) - (int) currentDownEvent.getY()) * (((int) lastDownEvent.getY()) - ((int) currentDownEvent.getY()))) < (isGeneratedGesture ? 0 : doubleTapSlopSquared);

                    // The double tap is reported at once on the second down, located at the first
                    // down's position.
                    if (doubleTapInProgress) {
                        this.doubleTapActive = true;
                        final GestureEventListener gestureListener = (GestureEventListener) listener;
                        final MotionEvent firstDown = this.lastDownEvent;
                        final Frame frame = gestureListener.frameAt(firstDown.getX(), firstDown.getY());
                        final Location location = new Location(firstDown);
                        final GestureEvent gesture = new GestureEvent("DOUBLE_TAP", true, frame, location, kotlin.collections.EmptyList.INSTANCE,
                                null, 2, null, null, null, null, null, null, null, null, null, 65440);
                        ((DefaultGestureBridge) gestureListener.gestureBridge).onGesture(gesture);
                    } else {
                        // No double tap, so this down starts a new window for the next one.
                        handler.sendEmptyMessageDelayed(DOUBLE_TAP, doubleTapTimeout);
                    }
                } else {
                    handler.sendEmptyMessageDelayed(DOUBLE_TAP, doubleTapTimeout);
                }
                // Save the focus at down
                currentFocus = new FloatPoint(center);
                previousFocus = new FloatPoint(currentFocus);

                // For ACTION_DOWN the action index is 0, so this is the first finger's id.
                activePointerId = event.getPointerId(event.getActionIndex());
                final int pointerIndex = event.findPointerIndex(activePointerId);
                FloatPoint fp = null;
                try {
                    // getX/getY throw for an invalid pointer index
                    fp = new FloatPoint(event.getX(pointerIndex), event.getY(pointerIndex));
                } catch (Exception e) {
                }
                downPoint = fp;
                // The framework reuses the MotionEvent passed in after dispatch, so a private copy
                // is kept and the previous copy is recycled first.
                if (this.lastDownEvent != null) {
                    this.lastDownEvent.recycle();
                }
                this.lastDownEvent = MotionEvent.obtain(event);
                tapCandidate = true;
                doubleTapCandidate = true;
                downPending = true;
                longPressFired = false;
                longTapPending = false;
                // Both timers are set from the event's down time rather than from now, so a late
                // dispatch does not lengthen the long-press or tap delay. Event times share the
                // uptime clock that sendEmptyMessageAtTime uses.
                handler.removeMessages(LONG_TAP);
                handler.sendEmptyMessageAtTime(LONG_TAP, lastDownEvent.getDownTime() + longPressTimeout);
                handler.sendEmptyMessageAtTime(TAP, lastDownEvent.getDownTime() + tapTimeout);

                // Clears per-stroke distance and rotation data on the listener. The raw offsets
                // are the screen position minus the view-local position of pointer 0, which gives
                // the view's offset on screen.
                final GestureEventListener gestureListener = (GestureEventListener) listener;
                gestureListener.travelDistance = 0.0;
                gestureListener.lastRotationAngle = null;
                gestureListener.rawOffsetX = event.getRawX() - event.getX(0);
                gestureListener.rawOffsetY = event.getRawY() - event.getY(0);
            }
                break;

            // Resetting both focus points to the new average stops the added pointer from showing
            // up as a sudden scroll.
            case MotionEvent.ACTION_POINTER_DOWN: {
                currentFocus = new FloatPoint(center);
                previousFocus = new FloatPoint(currentFocus);
                // Only the second pointer is recorded; a third pointer leaves secondPointerId and
                // initialSpan unchanged.
                if (event.getPointerCount() == 2) {
                    secondPointerId = event.getPointerId(event.getActionIndex());
                    final int secondPointerIndex = event.findPointerIndex(secondPointerId);
                    FloatPoint secondPointerFP = null;
                    try {
                        secondPointerFP = new FloatPoint(event.getX(secondPointerIndex), event.getY(secondPointerIndex));
                    } catch (Exception e) {
                    }
                    secondPointerDown = secondPointerFP;
                    float x1 = event.getX(0);
                    float y1 = event.getY(0);
                    float x2 = event.getX(1);
                    float y2 = event.getY(1);
                    float dy = Math.abs(y2 - y1);
                    float dx = Math.abs(x2 - x1);
                    // The span uses pointer indices 0 and 1, not the stored ids; hypot gives the
                    // same result whichever order dx and dy are passed in.
                    initialSpan = (float) Math.hypot(dy, dx);
                }

                // a second pointer cancels pending taps
                handler.removeMessages(TAP);
                handler.removeMessages(LONG_TAP);
                handler.removeMessages(DOUBLE_TAP);

                // With tapCandidate cleared, the coming ACTION_UP skips the tap branch and goes to
                // the fling check.
                doubleTapActive = false;
                tapCandidate = false;
                doubleTapCandidate = false;
                longTapPending = false;
                longPressFired = false;

                // Every added pointer sends a "move" snapshot of all current touch points to the
                // event sink.
                final GestureEventListener gestureListener = (GestureEventListener) listener;
                ((DefaultEventSink) gestureListener.eventSink).send("move",
                        new TouchSnapshot(gestureListener.touchPoints(event), null, 2));
            }
                break;

            case MotionEvent.ACTION_MOVE: {
                if (longPressFired) {
                    // once a long press is fired, we're done. No other move events are reported.
                    return;
                }

                // The scroll distance is the last reported focus minus the current one, so it is
                // positive when the fingers move left or up. Example: (200,300) to (180,310) gives
                // scrollX 20 and scrollY -10.
                final float scrollX = currentFocus.x - focusX;
                final float scrollY = currentFocus.y - focusY;
                if (doubleTapActive) {
                    // moves during a double-tap are not reported
                } else if (tapCandidate) {
                    // Measured from the focus at down, so the slop applies to total drift, not to
                    // each event. Example: (100,100) to (105.9,106.9) truncates to deltas 5 and 6,
                    // giving a squared distance of 61.
                    final int deltaX = (int) (focusX - previousFocus.x);
                    final int deltaY = (int) (focusY - previousFocus.y);
                    final int distance = (deltaX * deltaX) + (deltaY * deltaY);
                    int slopSquare = disableFocus ? 0 : touchSlopSquared;
                    // The first move past slop reports a scroll and cancels the pending tap, long
                    // press and double tap; later moves take the last branch.
                    if (distance > slopSquare) {
                        this.listener.onScroll(event, scrollX, scrollY);
                        currentFocus = new FloatPoint(center);
                        tapCandidate = false;
                        handler.removeMessages(DOUBLE_TAP);
                        handler.removeMessages(TAP);
                        handler.removeMessages(LONG_TAP);
                    }

                    // This check runs even when the touch slop was exceeded above. It only clears
                    // doubleTapCandidate, so the next down cannot be a double tap.
                    slopSquare = disableFocus ? 0 : moveSlopSquared;
                    // left the double-tap region
                    if (distance > slopSquare) {
                        doubleTapCandidate = false;
                    }
                } else if ((Math.abs(scrollX) >= 1) || (Math.abs(scrollY) >= 1)) {
                    this.currentFocus = new FloatPoint(center);

                    // Rotation needs both stored ids; an index lookup that fails leaves its point
                    // null and skips rotation for this event.
                    if (activePointerId != -1 && secondPointerId != -1) {
                        final int touch1Index = event.findPointerIndex(activePointerId);
                        FloatPoint touch1FP = null;
                        try {
                            touch1FP = new FloatPoint(event.getX(touch1Index), event.getY(touch1Index));
                        } catch (Exception e) {
                        }
                        if (null != touch1FP) {
                            final int touch2Index = event.findPointerIndex(secondPointerId);
                            FloatPoint touch2FP = null;
                            try {
                                touch2FP = new FloatPoint(event.getX(touch2Index), event.getY(touch2Index));
                            } catch (Exception e) {
                            }
                            if (null != touch2FP) {
                                float dx = touch1FP.x - touch2FP.x;
                                float dy = touch1FP.y - touch2FP.y;
                                // Absolute angle in degrees of the line from pointer 2 to pointer
                                // 1, folded into the range -180 to 180. Example: pointer 1 at
                                // (200,100) and pointer 2 at (100,200) give -45, which passes the
                                // 10 degree threshold.
                                float angle = (float) Math.toDegrees((float) Math.atan2(dy, dx)) % 360;
                                if (angle < -180) angle += 360;
                                if (angle > 180) angle -= 360;
                                if (rotationActive || Math.abs(angle) >= rotationThreshold) {
                                    rotationActive = true;
                                    final GestureEventListener gestureListener = (GestureEventListener) listener;
                                    final FloatPoint focus = previousFocus;
                                    gestureListener.rotationFocus = focus;
                                    gestureListener.rotationAngle = angle;
                                    final Float lastAngle = gestureListener.lastRotationAngle;
                                    // With no angle reported yet, the null check below makes the
                                    // first angle report whatever the change is; after that, a
                                    // report needs a change of 10 degrees or more from the last
                                    // reported angle.
                                    final double previousAngle = lastAngle == null ? 0.0 : lastAngle.floatValue();
                                    final double currentAngle = angle;
                                    final double change = Math.abs(previousAngle - currentAngle);
                                    // report the first angle and then every change of at least 10 degrees
                                    if (gestureListener.rotationAngle == null || gestureListener.lastRotationAngle == null || change >= 10.0) {
                                        gestureListener.lastRotationAngle = angle;
                                        // Created once per rotation and kept until ACTION_UP
                                        // clears it, so every ROTATION report of one gesture
                                        // carries the same id.
                                        if (gestureListener.rotationGestureId == null) {
                                            gestureListener.rotationGestureId = IdGenerator.generate(IdGenerator.INSTANCE, null,
                                                    GESTURE_ID_ALPHABET, 21, 1);
                                        }
                                        final DefaultGestureBridge bridge = (DefaultGestureBridge) gestureListener.gestureBridge;
                                        final String gestureId = gestureListener.rotationGestureId;
                                        final Frame frame = gestureListener.frameAt(focus.x, focus.y);
                                        final Location location = new Location(focus);
                                        final List<String> touches = gestureListener.touchIds(event);
                                        // The angle is tracked in degrees but sent in radians.
                                        final float radians = (float) Math.toRadians(currentAngle);
                                        final GestureEvent gesture = new GestureEvent("ROTATION", false, frame, location, touches,
                                                gestureId, 0, null, null, null, 0.0F, radians, null, null, null, null, 62400);
                                        bridge.onGesture(gesture);
                                    }
                                }
                            }
                        }
                    }

                    // The pinch is checked only with exactly two pointers and both down positions
                    // recorded.
                    if (event.getPointerCount() == 2) {
                        if ((downPoint != null) && (secondPointerDown != null)) {
                            float x1 = event.getX(0);
                            float y1 = event.getY(0);
                            float x2 = event.getX(1);
                            float y2 = event.getY(1);
                            float dy = Math.abs(y2 - y1);
                            float dx = Math.abs(x2 - x1);
                            float spanCurrent = (float) Math.hypot(dy, dx);

                            // The pinch starts when the absolute span reaches pinchSlop, not when
                            // it changes by that much. Example: an initialSpan of 400 and a span
                            // of 600 give a scale of 1.5; after 1.5 is reported, 1.6 is skipped
                            // and 1.75 is sent.
                            if (pinchActive || spanCurrent >= pinchSlop) {
                                pinchActive = true;
                                final FloatPoint focus = previousFocus;
                                final float scale = spanCurrent / initialSpan;
                                final GestureEventListener gestureListener = (GestureEventListener) listener;
                                gestureListener.pinchFocus = focus;
                                gestureListener.pinchScale = scale;
                                final Float lastScale = gestureListener.lastPinchScale;
                                final double previousScale;
                                if (lastScale == null) {
                                    previousScale = 0.0;
                                } else {
                                    previousScale = lastScale.floatValue();
                                }
                                final double change = Math.abs(previousScale - scale);
                                // report the first scale and then every change of at least 0.25
                                if (gestureListener.pinchScale == null || gestureListener.lastPinchScale == null || change >= 0.25) {
                                    gestureListener.lastPinchScale = scale;
                                    // Same id scheme as rotation: one id per pinch, cleared on
                                    // ACTION_UP.
                                    if (gestureListener.pinchGestureId == null) {
                                        gestureListener.pinchGestureId = IdGenerator.generate(IdGenerator.INSTANCE, null,
                                                GESTURE_ID_ALPHABET, 21, 1);
                                    }
                                    final DefaultGestureBridge bridge = (DefaultGestureBridge) gestureListener.gestureBridge;
                                    final String gestureId = gestureListener.pinchGestureId;
                                    final Frame frame = gestureListener.frameAt(focus.x, focus.y);
                                    final Location location = new Location(focus);
                                    final List<String> touches = gestureListener.touchIds(event);
                                    final GestureEvent gesture = new GestureEvent("PINCH", false, frame, location, touches,
                                            gestureId, 0, null, null, null, null, null, null, scale, null, null, 57280);
                                    bridge.onGesture(gesture);
                                }
                            }
                        }
                    }

                    // Scroll is reported on every accepted move, after any rotation or pinch
                    // report.
                    this.listener.onScroll(event, scrollX, scrollY);
                }
            }
                break;

            case MotionEvent.ACTION_UP: {
                downPending = false;

                // This copy becomes previousUpEvent at the end of the branch.
                final MotionEvent currentUpEvent = MotionEvent.obtain(event);

                if (doubleTapActive) {
                    // the double tap was already reported on down
                } else if (longPressFired) {
                    // No tap or fling follows a long press, and removing DOUBLE_TAP stops the next
                    // down from pairing with this stroke.
                    handler.removeMessages(DOUBLE_TAP);
                    longPressFired = false;
                } else if (tapCandidate) {
                    // Single tap.
                    final GestureEventListener gestureListener = (GestureEventListener) listener;
                    // The tap position is the first touch point of the snapshot, converted to an
                    // integer Point for the hit test.
                    final TouchSnapshot snapshot = new TouchSnapshot(gestureListener.touchPoints(event), null, 2);
                    final int tapX = CollectionsKt.first(snapshot.points).touchX;
                    final int tapY = CollectionsKt.first(snapshot.points).touchY;
                    final Point point = new Point(tapX, tapY);
                    ((DefaultEventSink) gestureListener.eventSink).send("tap", snapshot);
                    final DefaultGestureBridge bridge = (DefaultGestureBridge) gestureListener.gestureBridge;
                    final WeakReference<View> rootReference = gestureListener.rootView;
                    View root;
                    View tappedView;
                    // The root is held weakly; if it has been collected, no view is matched and no
                    // click is tracked.
                    if (rootReference != null && (root = rootReference.get()) != null) {
                        if (root instanceof ViewGroup) {
                            final List<View> hits = ViewUtils.viewsAt((ViewGroup) root, point.x, point.y);
                            View clickable = null;
                            // The loop keeps the last clickable view in the order viewsAt returns
                            // them, overwriting earlier matches.
                            for (View hit : hits) {
                                if (hit.hasOnClickListeners() || ViewUtils.isClickable(hit)
                                        || "ListMenuItemView".equals(hit.getClass().getSimpleName())) {
                                    clickable = hit;
                                }
                            }
                            // without a clickable view the last view under the point is taken
                            tappedView = clickable == null && !hits.isEmpty() ? CollectionsKt.last(hits) : clickable;
                        } else {
                            // A root that is not a ViewGroup matches only itself, and only when it
                            // contains the tap point.
                            tappedView = ViewUtils.containsPoint(root, point.x, point.y) ? root : null;
                        }
                    } else {
                        tappedView = null;
                    }

                    ClickSelector selector = null;
                    if (tappedView != null) {
                        Activity activity;
                        // A failed activity lookup counts as no activity, so no selector is built
                        // and no click is tracked.
                        try {
                            activity = ((ActivityTracker) gestureListener.activityTracker.getValue()).currentActivity();
                        } catch (Exception e) {
                            activity = null;
                        }
                        if (activity != null) {
                            selector = new ClickSelector(ViewUtils.frameOf(tappedView), ViewUtils.selectorOf(tappedView),
                                    activity.getClass().getSimpleName(), tappedView.getClass().getSimpleName(), "click", -1L,
                                    null, 64);
                        }
                    }

                    if (selector != null) {
                        final Logger logger = Logger.INSTANCE;
                        final LogLevel level = LogLevel.DEBUG;
                        // The debug line is written only when the logger's decision is ALLOWED;
                        // the click is tracked in either case.
                        switch (logger.decide(32L, false, level)) {
                            case ALLOWED:
                                logger.log(32L, level, "AutomaticEventDetectionHandler",
                                        "onClick() called with: selector = " + Formatting.describe(selector)
                                                + ", [logAspect: " + LogAspect.toTag(32L) + "]");
                                break;
                            default:
                                break;
                        }
                        bridge.session.clickTracker.track(selector);
                    }
                } else {
                    // fling
                    final VelocityTracker velocityTracker = this.velocityTracker;

                    // Index 0 of the up event is the last remaining pointer, so the fling velocity
                    // is that pointer's.
                    final int pointerId = event.getPointerId(0);
                    // Units of 1000 give pixels per second, capped at maxFlingVelocity. Example:
                    // velocities (-1200, 300) with a minimum of 50 report a PAN with speed about
                    // 1236.9.
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    final float velocityY = velocityTracker.getYVelocity(pointerId);
                    final float velocityX = velocityTracker.getXVelocity(pointerId);

                    if ((Math.abs(velocityY) > minFlingVelocity) || (Math.abs(velocityX) > minFlingVelocity)) {
                        final GestureEventListener gestureListener = (GestureEventListener) listener;
                        final MotionEvent down = lastDownEvent;
                        final DefaultGestureBridge bridge = (DefaultGestureBridge) gestureListener.gestureBridge;
                        final Frame frame = gestureListener.frameAt(down.getX(), down.getY());
                        final Location location = new Location(down);
                        final float speed = (float) Math.hypot(velocityX, velocityY);
                        final Velocity velocity = new Velocity(velocityX, velocityY);
                        final GestureEvent gesture = new GestureEvent("PAN", true, frame, location, kotlin.collections.EmptyList.INSTANCE,
                                null, 0, null, speed, velocity, null, null, null, null, null, null, 64736);
                        bridge.onGesture(gesture);
                    }
                }

                // Every up, not only taps, is stored. It is stored as a second copy, because
                // currentUpEvent is kept as previousUpEvent and recycled later.
                recentEvents.add(MotionEvent.obtain(currentUpEvent));
                if (recentEvents.size() >= 4) {
                    final MotionEvent firstEvent = recentEvents.peekFirst();
                    final Long firstTime = firstEvent == null ? null : firstEvent.getEventTime();
                    final MotionEvent lastEvent = recentEvents.peekLast();
                    final Long lastTime = lastEvent == null ? null : lastEvent.getEventTime();
                    // four taps within the delay are reported as rapid taps
                    if (firstTime != null && lastTime != null && lastTime - firstTime < doubleTapMaxDelay) {
                        CollectionsKt.toList(recentEvents);
                        final GestureEventListener gestureListener = (GestureEventListener) listener;
                        try {
                            final Activity activity = ((ActivityTracker) gestureListener.activityTracker.getValue()).currentActivity();
                            if (activity != null) {
                                ((DefaultGestureBridge) gestureListener.gestureBridge).onRapidTaps(
                                        new RapidTapEvent(activity.getClass().getSimpleName(), null, 2));
                            }
                        } catch (Exception e) {
                        }
                        // Clearing the list stops the same taps from being counted in a second
                        // report.
                        recentEvents.clear();
                    }
                }

                // Recycled before being replaced, since this object owns the previous copy.
                if (previousUpEvent != null) {
                    previousUpEvent.recycle();
                }
                previousUpEvent = currentUpEvent;
                // Each stroke gets its own tracker; the next event obtains a new one.
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                }
                velocityTracker = null;
                activePointerId = -1;
                doubleTapActive = false;
                longTapPending = false;
                // DOUBLE_TAP is left queued on purpose: a down arriving before it runs can
                // complete a double tap.
                handler.removeMessages(TAP);
                handler.removeMessages(LONG_TAP);

                this.downPoint = null;

                // flush the pending move and finish running rotation and pinch gestures
                final GestureEventListener gestureListener = (GestureEventListener) listener;
                // A move the listener held back is sent before the gesture ends.
                final MotionEvent pendingMove = gestureListener.pendingMoveEvent;
                if (pendingMove != null) {
                    ((DefaultEventSink) gestureListener.eventSink).send("move",
                            new TouchSnapshot(gestureListener.touchPoints(pendingMove), null, 2));
                    gestureListener.pendingMoveEvent = null;
                }
                // A finished rotation sends a final ROTATION with its last angle, then clears
                // every rotation field so the next rotation gets a fresh id and a first report.
                // Nothing is sent if the focus or the id is missing.
                if (gestureListener.rotationAngle != null) {
                    final FloatPoint rotationFocus = gestureListener.rotationFocus;
                    if (rotationFocus != null) {
                        final String gestureId = gestureListener.rotationGestureId;
                        if (gestureId != null) {
                            final DefaultGestureBridge bridge = (DefaultGestureBridge) gestureListener.gestureBridge;
                            final Frame frame = gestureListener.frameAt(rotationFocus.x, rotationFocus.y);
                            final Location location = new Location(gestureListener.rotationFocus);
                            final float radians = (float) Math.toRadians(gestureListener.rotationAngle.floatValue());
                            final GestureEvent gesture = new GestureEvent("ROTATION", true, frame, location,
                                    kotlin.collections.EmptyList.INSTANCE, gestureId, 0, null, null, null, 0.0F, radians, null, null,
                                    null, null, 62400);
                            bridge.onGesture(gesture);
                            gestureListener.rotationGestureId = null;
                            gestureListener.rotationFocus = null;
                            gestureListener.rotationAngle = null;
                            gestureListener.lastRotationAngle = null;
                        }
                    }
                }
                // A finished pinch sends a final PINCH with its last scale, then clears the pinch
                // fields in the same way.
                if (gestureListener.pinchScale != null) {
                    final FloatPoint pinchFocus = gestureListener.pinchFocus;
                    if (pinchFocus != null) {
                        final String gestureId = gestureListener.pinchGestureId;
                        if (gestureId != null) {
                            final DefaultGestureBridge bridge = (DefaultGestureBridge) gestureListener.gestureBridge;
                            final Frame frame = gestureListener.frameAt(pinchFocus.x, gestureListener.pinchFocus.y);
                            final Location location = new Location(gestureListener.pinchFocus);
                            final float scale = gestureListener.pinchScale.floatValue();
                            final GestureEvent gesture = new GestureEvent("PINCH", true, frame, location,
                                    kotlin.collections.EmptyList.INSTANCE, gestureId, 0, null, null, null, null, null, null, scale,
                                    null, null, 57280);
                            bridge.onGesture(gesture);
                            gestureListener.pinchGestureId = null;
                            gestureListener.pinchFocus = null;
                            gestureListener.pinchScale = null;
                            gestureListener.lastPinchScale = null;
                        }
                    }
                }
            }
                break;

            case MotionEvent.ACTION_POINTER_UP: {
                // The focus is recomputed without the leaving pointer (skipIndex), so the
                // remaining fingers do not register a jump.
                currentFocus = new FloatPoint(center);
                previousFocus = new FloatPoint(currentFocus);

                if (velocityTracker != null) {
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                }
                // clear the tracker when the leaving pointer moved against another one
                int upIndex = event.getActionIndex();
                int id1 = event.getPointerId(upIndex);
                float upVelocityX = velocityTracker.getXVelocity(id1);
                float upVelocityY = velocityTracker.getYVelocity(id1);
                for (int i = 0; i < count; i++) {
                    if (i == upIndex) continue;
                    int id2 = event.getPointerId(i);
                    float offsetX = velocityTracker.getXVelocity(id2) * upVelocityX;
                    float offset = velocityTracker.getYVelocity(id2) * upVelocityY + offsetX;
                    if (offset < 0) {
                        velocityTracker.clear();
                        break;
                    }
                }

                // Two pointers before the lift means one remains, so the second-pointer state is
                // dropped and pinch and rotation must cross their thresholds again.
                if (event.getPointerCount() == 2) {
                    secondPointerId = -1;
                    secondPointerDown = null;
                    rotationActive = false;
                    pinchActive = false;
                }

                final GestureEventListener gestureListener = (GestureEventListener) listener;
                ((DefaultEventSink) gestureListener.eventSink).send("move",
                        new TouchSnapshot(gestureListener.touchPoints(event), null, 2));
            }
            break;

            // A cancelled stream clears timers and flags without reporting any gesture.
            case MotionEvent.ACTION_CANCEL:
                reset();
                break;
        }
    }
}
