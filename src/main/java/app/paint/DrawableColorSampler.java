/*
 * Turns a Drawable into a SnapshotDrawable record. getVisibleBounds works out the area it paints,
 * sampleColor renders it into a tiny bitmap and averages the pixels, and describeDrawable combines
 * the two, dropping fully transparent results. All sampling reuses the same static bitmaps and
 * canvas, so calls must not overlap. Call counts and elapsed time are added to counters in
 * CoroutineUtilsKt.
 */
package app.paint;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.AnimatedStateListDrawable;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;

import app.snapshot.model.Snapshot.Tree.Nodes.SnapshotNode;

import java.util.Iterator;

import kotlin.ranges.RangesKt;

public final class DrawableColorSampler {
    /**
     * Larger retry target, used only when the 6x6 sample averages to 0.
     */
    public static final Bitmap BITMAP_FALLBACK_GENERAL = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
    public static final Bitmap BITMAP_GENERAL = Bitmap.createBitmap(6, 6, Bitmap.Config.ARGB_8888);
    /**
     * Target for ColorDrawable sampling, which reads a single pixel.
     */
    public static final Bitmap BITMAP_SINGLE_PIXEL = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    /**
     * getVisibleBounds draws into this and reads back the SnapshotDrawable records left in its
     * drawables list. It clears the list afterwards so records never carry over to the next
     * measurement.
     */
    public static final CollapsingLayoutHelper boundsCanvas = new CollapsingLayoutHelper();

    static {
        new Rect();
    }

    public static final Canvas scratchCanvas = new Canvas();

    /**
     * Example: a sample with alpha 128 gives opacity 128/255 ≈ 0.50. The last flag is true only
     * for a ColorDrawable sampled at alpha 255, and alpha 0 returns null.
     */
    public static final SnapshotNode.SnapshotDrawable describeDrawable(Drawable drawable) {
        Rect visibleBounds = getVisibleBounds(drawable);
        int sampleColor = sampleColor(drawable, visibleBounds);
        int alpha = Color.alpha(sampleColor);
        return alpha > 0 ? new SnapshotNode.SnapshotDrawable(sampleColor, ((float) alpha) / 255.0f, null, visibleBounds, drawable instanceof ColorDrawable && alpha == 255) : null;
    }

    /**
     * Animated vector and animated state-list drawables count as non-static; every other drawable,
     * including null, is static.
     */
    public static final boolean isStaticDrawable(Drawable drawable) {
        return !(drawable instanceof AnimatedVectorDrawable) && !(drawable instanceof AnimatedStateListDrawable);
    }

    /**
     * Containers are measured by recursing into the children that get drawn. Rect.union skips
     * empty rectangles, so a child with no area never widens the result.
     */
    public static final Rect getVisibleBounds(Drawable drawable) {
        Rect rect = new Rect();
        int i = 0;
        if (drawable instanceof LayerDrawable) {
            LayerDrawable layerDrawable = (LayerDrawable) drawable;
            int numberOfLayers = layerDrawable.getNumberOfLayers();
            while (i < numberOfLayers) {
                int i3 = i + 1;
                // Mask layers are not drawn, so they do not contribute to the visible area
                if (layerDrawable.getId(i) != android.R.id.mask) {
                    Drawable drawable2 = layerDrawable.getDrawable(i);
                    rect.union(getVisibleBounds(drawable2));
                }
                i = i3;
            }
        } else if (drawable instanceof InsetDrawable) {
            // On API 23 and later only the wrapped drawable is measured; earlier versions record a
            // draw of the whole InsetDrawable instead.
            if (Build.VERSION.SDK_INT >= 23) {
                Drawable drawable3 = ((InsetDrawable) drawable).getDrawable();
                if (drawable3 == null) {
                    return rect;
                }
                rect.union(getVisibleBounds(drawable3));
            } else {
                // save and restore leave the recording canvas's state as it was for the next
                // caller.
                int save = boundsCanvas.save();
                drawable.draw(boundsCanvas);
                boundsCanvas.restore(save);
                Iterator it = boundsCanvas.drawables.iterator();
                while (it.hasNext()) {
                    SnapshotNode.SnapshotDrawable record = (SnapshotNode.SnapshotDrawable) it.next();
                    rect.union(record.bounds);
                }
                boundsCanvas.drawables.clear();
            }
        } else if (drawable instanceof StateListDrawable) {
            // Only the drawable for the current state is measured; a null current state gives an
            // empty rect.
            Drawable current = ((StateListDrawable) drawable).getCurrent();
            Rect visibleBounds = current != null ? getVisibleBounds(current) : null;
            if (visibleBounds == null) {
                return rect;
            }
            rect.union(visibleBounds);
        } else if (drawable instanceof GradientDrawable) {
            // Gradient bounds come from what a recorded draw produces rather than from getBounds.
            int save2 = boundsCanvas.save();
            drawable.draw(boundsCanvas);
            boundsCanvas.restore(save2);
            Iterator it2 = boundsCanvas.drawables.iterator();
            while (it2.hasNext()) {
                SnapshotNode.SnapshotDrawable record = (SnapshotNode.SnapshotDrawable) it2.next();
                rect.union(record.bounds);
            }
            boundsCanvas.drawables.clear();
        } else {
            rect.set(drawable.getBounds());
        }
        return rect;
    }

    public static final int sampleColor(Drawable drawable, Rect rect) {
        Drawable drawableWrapper;
        int intValue;
        long nanoTime = System.nanoTime();
        // Counts this call, and the finally block adds its elapsed nanoseconds even if drawing
        // throws.
        CoroutineUtilsKt.retryCount++;
        try {
            if (drawable instanceof ColorDrawable) {
                Bitmap bitmap = BITMAP_SINGLE_PIXEL;
                // Clearing first makes a drawable that paints nothing read back as 0 rather than
                // as the previous sample.
                bitmap.setPixel(0, 0, 0);
                Canvas canvas = scratchCanvas;
                canvas.setBitmap(bitmap);
                Rect bounds = ((ColorDrawable) drawable).getBounds();
                int save = canvas.save();
                // Translating by the bounds' top-left puts the drawable's first pixel at (0, 0),
                // the only pixel the 1x1 bitmap holds.
                canvas.translate((float) (-bounds.left), (float) (-bounds.top));
                drawable.draw(canvas);
                canvas.restoreToCount(save);
                return bitmap.getPixel(0, 0);
            }
            // On API 23 and later a wrapper is sampled through its inner drawable, still over the
            // rect measured for the outer drawable.
            if (Build.VERSION.SDK_INT >= 23 && (drawable instanceof DrawableWrapper)) {
                Drawable drawable2 = ((DrawableWrapper) drawable).getDrawable();
                if (drawable2 != null) {
                    drawableWrapper = drawable2;
                    Bitmap bitmap2 = BITMAP_GENERAL;
                    Integer valueOf = Integer.valueOf(renderScaled(drawableWrapper, rect, bitmap2));
                    Integer num = valueOf.intValue() != 0 ? valueOf : null;
                    if (num != null) {
                        return num.intValue();
                    }
                    // A fully transparent sample is retried on the larger bitmap
                    Bitmap bitmap3 = BITMAP_FALLBACK_GENERAL;
                    intValue = renderScaled(drawableWrapper, rect, bitmap3);
                    return intValue;
                }
            }
            // Everything else, including a wrapper with no inner drawable, is sampled itself, with
            // the same retry on the larger bitmap.
            drawableWrapper = drawable;
            Bitmap bitmap22 = BITMAP_GENERAL;
            Integer valueOf2 = Integer.valueOf(renderScaled(drawableWrapper, rect, bitmap22));
            Integer num2 = valueOf2.intValue() != 0 ? valueOf2 : null;
            if (num2 != null) {
                return num2.intValue();
            }
            Bitmap bitmap32 = BITMAP_FALLBACK_GENERAL;
            intValue = renderScaled(drawableWrapper, rect, bitmap32);
            return intValue;
        } finally {
            CoroutineUtilsKt.baseDelay += System.nanoTime() - nanoTime;
        }
    }

    /**
     * Fits the rect into the square bitmap while keeping its aspect ratio. With a 6-pixel bitmap
     * and a 120x40 rect, the width 18 clamps to 6 and the height is 40*6/120 = 2. Both axes then
     * scale by 0.05, and the drawable fills a 6x2 strip.
     */
    public static final int renderScaled(Drawable drawable, Rect rect, Bitmap bitmap) {
        int width = bitmap.getWidth();
        int width2 = rect.width();
        int height = rect.height();
        int coerceInFloat = (int) RangesKt.coerceIn((((float) width2) * ((float) width)) / ((float) height), 1.0f, (float) width);
        int coerceInFloat2 = (int) RangesKt.coerceIn((((float) height) * ((float) width)) / ((float) width2), 1.0f, (float) width);
        float f = (float) coerceInFloat;
        float f2 = (float) width2;
        float f3 = (float) coerceInFloat2;
        float f4 = (float) height;
        if (Build.VERSION.SDK_INT >= 26) {
            Canvas canvas = scratchCanvas;
            int save = canvas.save();
            canvas.setBitmap(bitmap);
            // CLEAR wipes the previous sample before drawing.
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            canvas.scale(f / f2, f3 / f4);
            canvas.translate(-((float) rect.left), -((float) rect.top));
            drawable.draw(canvas);
            canvas.restoreToCount(save);
        } else {
            Canvas canvas2 = new Canvas();
            canvas2.setBitmap(bitmap);
            canvas2.drawColor(0, PorterDuff.Mode.CLEAR);
            canvas2.scale(f / f2, f3 / f4);
            canvas2.translate(-((float) rect.left), -((float) rect.top));
            drawable.draw(canvas2);
        }
        return BitmapUtilsKt.averageColor$default(bitmap, coerceInFloat2, false, null, 55);
    }
}
