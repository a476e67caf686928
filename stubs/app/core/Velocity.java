// Stand-in for the session recorder SDK's fling velocity, in pixels a second along each axis.
package app.core;

public final class Velocity {

    public final float x;
    public final float y;

    public Velocity(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
