// Stand-in for the session recorder SDK's frame of a gesture or a view: a rectangle in window pixels.
package app.core;

public final class Frame {

    public final int left;
    public final int top;
    public final int width;
    public final int height;

    public Frame(int left, int top, int width, int height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }
}
