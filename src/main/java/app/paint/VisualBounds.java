/*
 * Base for bounded visual items: subclasses supply getBounds, and getRect returns that same
 * rectangle. ColorBounds adds a colour, its alpha and a mutable corner radius; RectBounds holds
 * only a rectangle.
 */
package app.paint;

import android.graphics.RectF;

public abstract class VisualBounds {

    public abstract RectF getBounds();

    /**
     * Returns the very object from getBounds, so changes to it alter the item.
     */
    public RectF getRect() {
        return getBounds();
    }

    public static final class ColorBounds extends VisualBounds {
        public final RectF bounds;
        public final float alpha;
        public final int color;
        /** 0 paints a plain rectangle. */
        public float cornerRadius;

        public ColorBounds(RectF bounds, float alpha, int color) {
            this.bounds = bounds;
            this.alpha = alpha;
            this.color = color;
        }

        @Override
        public final RectF getBounds() {
            return this.bounds;
        }
    }

    public static final class RectBounds extends VisualBounds {
        public final RectF bounds;

        public RectBounds(RectF bounds, RectF otherBounds) {
            this.bounds = bounds;
        }

        @Override
        public final RectF getBounds() {
            return this.bounds;
        }
    }
}
