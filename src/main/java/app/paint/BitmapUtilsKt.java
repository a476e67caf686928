/*
 * Averages the colors of a bitmap rectangle, either over every pixel or over a sparse grid. When a
 * paint with effects is supplied, the average is drawn through that paint into a shared 1x1
 * scratch bitmap and the pixel is read back. averageColor copies hardware bitmaps to ARGB_8888 and
 * then delegates to computeAverageColor. averageColor$default fills in defaults from a bit mask.
 * The scratch bitmap and canvas are static and shared by all callers, so paint-applying calls must
 * not run on several threads at once.
 */
package app.paint;

import android.graphics.Bitmap;
import android.graphics.BlendMode;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;

import app.lazy.CoroutineUtilsKt;
import kotlin.ranges.IntProgression;
import kotlin.jvm.internal.Intrinsics;

public final class BitmapUtilsKt {
    /**
     * Single-pixel target for the paint step. Its pixel is reset to 0 before each draw, so
     * leftovers from earlier calls never blend in.
     */
    public static final Bitmap scratchBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    public static final Canvas scratchCanvas = new Canvas(scratchBitmap);

    /**
     * left and top are always 0. Bit 4 sets right to the width (otherwise 0), bit 8 sets bottom to
     * the height, bit 0x10 forces sampled to false and bit 0x20 forces paint to null. For example,
     * mask 0x3C averages the whole bitmap without sampling or a paint.
     */
    public static int averageColor$default(Bitmap bitmap, int bottom, boolean sampled, Paint paint, int mask) {
        return averageColor(bitmap, 0, 0, (mask & 4) != 0 ? bitmap.getWidth() : 0, (mask & 8) != 0 ? bitmap.getHeight() : bottom,
                (mask & 0x10) != 0 ? false : sampled, (mask & 0x20) != 0 ? null : paint);
    }

    public static final int averageColor(Bitmap bitmap, int left, int top, int right, int bottom, boolean sampled, Paint paint) {
        Intrinsics.checkNotNullParameter(bitmap, "<this>");
        // The HARDWARE config exists only from API 26, so the version check must come before the
        // comparison.
        if (Build.VERSION.SDK_INT >= 26 && bitmap.getConfig() == Bitmap.Config.HARDWARE) {
            // Pixels of hardware bitmaps cannot be read directly.
            Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, false);
            Intrinsics.checkNotNullExpressionValue(copy, "copy");
            return computeAverageColor(copy, left, top, right, bottom, sampled, paint);
        }
        return computeAverageColor(bitmap, left, top, right, bottom, sampled, paint);
    }

    public static final int computeAverageColor(Bitmap bitmap, int left, int top, int right, int bottom, boolean sampled, Paint paint) {
        // If right <= left or bottom <= top, the ranges below are empty, nothing is sampled, and
        // the method returns 0.
        int width = right - left;
        int height = bottom - top;
        int stride;
        if (sampled) {
            // Sparse sampling with a stride of a seventh of the longer side.
            stride = Math.max((width > height ? width : height) / 7, 1);
            // The first column and row are offset by half the number of steps. Example: a 70x35
            // region gets stride 10, left moves by 70/10/2 = 3 and top moves by 35/10/2 = 1.
            left = width / stride / 2 + left;
            top = height / stride / 2 + top;
        } else {
            stride = 1;
        }
        // The column and row progressions run from the start (inclusive) to right or bottom
        // (exclusive) in steps of stride. The guard at each loop skips an empty progression, and
        // each loop stops after visiting its last element.
        IntProgression columns = CoroutineUtilsKt.stepRange(CoroutineUtilsKt.until(left, right), stride);
        int x = columns.getFirst();
        int lastX = columns.getLast();
        int stepX = columns.getStep();
        int sampleCount = 0;
        int opaqueCount = 0;
        int alphaSum = 0;
        int redSum = 0;
        int greenSum = 0;
        int blueSum = 0;
        if (stepX > 0 && x <= lastX || stepX < 0 && lastX <= x) {
            while (true) {
                int nextX = x + stepX;
                IntProgression rows = CoroutineUtilsKt.stepRange(CoroutineUtilsKt.until(top, bottom), stride);
                int y = rows.getFirst();
                int lastY = rows.getLast();
                int stepY = rows.getStep();
                if (stepY > 0 && y <= lastY || stepY < 0 && lastY <= y) {
                    while (true) {
                        int nextY = y + stepY;
                        int pixel = bitmap.getPixel(x, y);
                        int alpha = Color.alpha(pixel);
                        sampleCount++;
                        // Pixels with alpha below 16 still raise sampleCount but add nothing to
                        // the sums. They therefore do not darken the RGB average, but they do
                        // change the alpha computed below.
                        if (alpha >= 16) {
                            alphaSum += alpha;
                            redSum += Color.red(pixel);
                            greenSum += Color.green(pixel);
                            blueSum += Color.blue(pixel);
                            opaqueCount++;
                        }
                        if (y == lastY) {
                            break;
                        }
                        y = nextY;
                    }
                }
                if (x == lastX) {
                    break;
                }
                x = nextX;
            }
        }
        int argb;
        if (opaqueCount > 0) {
            int averageAlpha = alphaSum / opaqueCount;
            float one = 1;
            // The RGB channels are plain means of the kept pixels. Alpha moves from the kept
            // average toward 255 as the share of skipped pixels grows. Example: 10 samples, 5
            // kept, average alpha 200 gives transparentShare 0.5 and alpha 255 − 55 × 0.75 =
            // 213.75, truncated to 213.
            float transparentShare = one - (float) opaqueCount / sampleCount;
            argb = Color.argb((int) (255 - (255 - averageAlpha) * (one - transparentShare * transparentShare)),
                    redSum / opaqueCount, greenSum / opaqueCount, blueSum / opaqueCount);
            boolean needsPaint;
            if (paint != null) {
                Bitmap paintBitmap = PaintUtilsKt.scratchBitmap;
                boolean hasEffect = false;
                // getBlendMode exists only from API 29. SRC, SRC_IN, SRC_OUT and SRC_OVER count as
                // no effect. Any other mode, or any color filter, mask filter, path effect or
                // shader, means the paint must be applied.
                if (Build.VERSION.SDK_INT >= 29) {
                    BlendMode blendMode = paint.getBlendMode();
                    hasEffect = blendMode != null && blendMode != BlendMode.SRC && blendMode != BlendMode.SRC_IN
                            && blendMode != BlendMode.SRC_OUT && blendMode != BlendMode.SRC_OVER;
                }
                if (!hasEffect) {
                    hasEffect = paint.getColorFilter() != null || paint.getMaskFilter() != null
                            || paint.getPathEffect() != null || paint.getShader() != null;
                }
                needsPaint = hasEffect;
            } else {
                needsPaint = false;
            }
            if (needsPaint) {
                // Draws the averaged color with the paint to apply its blend mode and effects.
                Bitmap target = scratchBitmap;
                // Clearing to transparent means the value read back reflects only this draw onto
                // an empty pixel.
                target.setPixel(0, 0, 0);
                Bitmap paintBitmap = PaintUtilsKt.scratchBitmap;
                Intrinsics.checkNotNullParameter(paint, "<this>");
                int color = paint.getColor();
                // The paint's own color is swapped for the average only for the draw and restored
                // afterwards, so the caller's Paint keeps its color.
                paint.setColor(argb);
                scratchCanvas.drawPaint(paint);
                paint.setColor(color);
                argb = target.getPixel(0, 0);
            }
        } else {
            // No kept pixel (an empty range, or every sample below alpha 16) gives fully
            // transparent 0.
            argb = 0;
        }
        return argb;
    }

    public static final String describeBitmap(Bitmap bitmap) {
        return "Bitmap(width: " + bitmap.getWidth() + ", height: " + bitmap.getHeight() + ", config: " + bitmap.getConfig() + ")";
    }
}
