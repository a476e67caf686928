/*
 * Lists three orientations, each holding a fixed int value of 0, 1 or 3.
 */
package app.core;

public enum ScreenOrientation {
    PORTRAIT(0),
    LANDSCAPE_90(1),
    LANDSCAPE_270(3);

    public final int degrees;

    ScreenOrientation(int degrees) {
        this.degrees = degrees;
    }
}
