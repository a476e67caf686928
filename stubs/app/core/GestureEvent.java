// Stand-in for the session recorder SDK's gesture record (long press, double tap, pan, pinch, rotation) as TouchGestureDetector builds it; the last argument is the Kotlin defaults mask of the SDK's constructor and is not kept.
package app.core;

import java.util.List;

public final class GestureEvent {

    public final String type;
    public final boolean isFinal;
    public final Frame frame;
    public final Location location;
    public final List<String> touches;
    public final String gestureId;
    public final int tapCount;
    public final Long duration;
    public final Float speed;
    public final Velocity velocity;
    public final Float startRotation;
    public final Float rotation;
    public final Float startScale;
    public final Float scale;
    public final Object extra;
    public final Object extra2;

    public GestureEvent(String type, boolean isFinal, Frame frame, Location location, List<String> touches, String gestureId,
            int tapCount, Long duration, Float speed, Velocity velocity, Float startRotation, Float rotation, Float startScale,
            Float scale, Object extra, Object extra2, int defaults) {
        this.type = type;
        this.isFinal = isFinal;
        this.frame = frame;
        this.location = location;
        this.touches = touches;
        this.gestureId = gestureId;
        this.tapCount = tapCount;
        this.duration = duration;
        this.speed = speed;
        this.velocity = velocity;
        this.startRotation = startRotation;
        this.rotation = rotation;
        this.startScale = startScale;
        this.scale = scale;
        this.extra = extra;
        this.extra2 = extra2;
    }
}
