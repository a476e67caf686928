/*
 * Records what a view draws as coloured boxes instead of pixels: each overridden draw call reduces
 * its shape, text run or bitmap to a bounding rectangle and one colour, and adds at most one
 * SnapshotDrawable. All paths meet in the first private record method. It skips fully transparent
 * colours, maps the box through the current canvas matrix, rounds it out to whole pixels and cuts
 * it to the mapped clip. Paint calls take the paint's resolved solid colour, and bitmap calls take
 * the average colour of the drawn part. saveState and restore expose save and restoreToCount for
 * callers that nest transforms around views.
 */
package app.paint;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.ArrayList;

import app.snapshot.model.Snapshot.Tree.Nodes.SnapshotNode.SnapshotDrawable;

/**
 * A canvas without pixels: each shape, text run or bitmap drawn on it becomes one
 * SnapshotDrawable in {@link #drawables}, placed by the current matrix and cut to the clip.
 */
public class CollapsingLayoutHelper extends Canvas {

    /**
     * Filled in draw order; nothing in this class clears it.
     */
    public final ArrayList<SnapshotDrawable> drawables = new ArrayList<>();

    /**
     * Scratch objects reused by each record call so that drawing does not allocate them per shape.
     */
    private final Matrix matrix = new Matrix();
    private final RectF mapped = new RectF();
    private final Rect clip = new Rect();

    public int saveState() {
        return save();
    }

    public void restore(int count) {
        restoreToCount(count);
    }

    private void record(float left, float top, float right, float bottom, int color, Integer cornerRadius, boolean opaque) {
        // Zero alpha draws nothing, so such a colour is not recorded; for example, 0x00FF0000
        // stops here.
        float alpha = Color.alpha(color) / 255.0f;
        if (alpha == 0.0f) {
            return;
        }
        getMatrix(matrix);
        // Min and max normalise reversed coordinates: left 50 and right 10 become 10..50 before
        // mapping.
        mapped.set(Math.min(left, right), Math.min(top, bottom), Math.max(left, right), Math.max(top, bottom));
        // mapRect stores the axis-aligned box around the transformed rectangle, so a rotated shape
        // yields a larger box.
        matrix.mapRect(mapped);
        Rect bounds = new Rect();
        // roundOut floors left and top and ceils right and bottom, so 10.2..20.7 becomes 10..21
        // and the box never shrinks.
        mapped.roundOut(bounds);
        // When a clip is reported, it is in the canvas's local coordinates, so it goes through the
        // same matrix as the shape before the two are compared.
        if (getClipBounds(clip)) {
            mapped.set(clip);
            matrix.mapRect(mapped);
            mapped.roundOut(clip);
            // intersect both tests for overlap and shrinks bounds to the visible part; a box
            // wholly outside the clip is dropped.
            if (!bounds.intersect(clip)) {
                return;
            }
        }
        // Opaque only when the caller allows it and alpha is exactly 1. For example, 0x80FFFFFF
        // gives alpha about 0.502, which is never opaque.
        drawables.add(new SnapshotDrawable(color, alpha, cornerRadius, bounds, opaque && alpha == 1.0f));
    }

    private void record(float left, float top, float right, float bottom, Paint paint, Integer cornerRadius) {
        // A paint with a shader is never marked opaque; its colour comes from resolveSolidColor
        // alone.
        int color = PaintUtilsKt.resolveSolidColor(paint);
        record(left, top, right, bottom, color, cornerRadius, paint.getShader() == null);
    }

    private void recordText(CharSequence text, int start, int end, float x, float y, Paint paint) {
        // Text becomes one box: the measured width across, and from ascent to descent around
        // baseline y. Ascent is negative, so y + ascent lies above the baseline. Width 40 at x 100
        // spans 100..140 for LEFT, 80..120 for CENTER and 60..100 for RIGHT.
        float width = paint.measureText(text, start, end);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float left = x;
        if (paint.getTextAlign() == Paint.Align.CENTER) {
            left -= width / 2;
        } else if (paint.getTextAlign() == Paint.Align.RIGHT) {
            left -= width;
        }
        record(left, y + metrics.ascent, left + width, y + metrics.descent, paint, null);
    }

    private void recordBitmap(Bitmap bitmap, Rect src, float left, float top, float right, float bottom, Paint paint) {
        // Only the drawn part of the bitmap, src, counts toward the colour.
        Rect part = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // A src rect wholly outside the bitmap draws nothing, so no drawable is recorded.
        if (src != null && !part.intersect(src)) {
            return;
        }
        int color = BitmapUtilsKt.averageColor(bitmap, part.left, part.top, part.right, part.bottom, true, paint);
        // Bitmap boxes are never marked opaque, whatever their average colour.
        record(left, top, right, bottom, color, null, false);
    }

    @Override
    public void drawRect(float left, float top, float right, float bottom, Paint paint) {
        record(left, top, right, bottom, paint, null);
    }

    @Override
    public void drawRect(RectF rect, Paint paint) {
        record(rect.left, rect.top, rect.right, rect.bottom, paint, null);
    }

    @Override
    public void drawRect(Rect rect, Paint paint) {
        record(rect.left, rect.top, rect.right, rect.bottom, paint, null);
    }

    @Override
    public void drawRoundRect(float left, float top, float right, float bottom, float rx, float ry, Paint paint) {
        // The larger radius becomes the single rounded cornerRadius: rx 4.4 and ry 6.6 give 7.
        record(left, top, right, bottom, paint, Math.round(Math.max(rx, ry)));
    }

    @Override
    public void drawRoundRect(RectF rect, float rx, float ry, Paint paint) {
        drawRoundRect(rect.left, rect.top, rect.right, rect.bottom, rx, ry, paint);
    }

    @Override
    public void drawOval(float left, float top, float right, float bottom, Paint paint) {
        // An oval is stored as its box with a corner radius of half the shorter side, so 40 by 20
        // gives 10. drawCircle passes through here, so radius 15 gives a 30 by 30 box with radius
        // 15.
        record(left, top, right, bottom, paint, Math.round(Math.min(right - left, bottom - top) / 2));
    }

    @Override
    public void drawOval(RectF oval, Paint paint) {
        drawOval(oval.left, oval.top, oval.right, oval.bottom, paint);
    }

    @Override
    public void drawCircle(float cx, float cy, float radius, Paint paint) {
        drawOval(cx - radius, cy - radius, cx + radius, cy + radius, paint);
    }

    @Override
    public void drawArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle,
                        boolean useCenter, Paint paint) {
        // An arc is recorded as the whole oval's box without a corner radius; the angles and
        // useCenter do not change it.
        record(left, top, right, bottom, paint, null);
    }

    @Override
    public void drawArc(RectF oval, float startAngle, float sweepAngle, boolean useCenter, Paint paint) {
        drawArc(oval.left, oval.top, oval.right, oval.bottom, startAngle, sweepAngle, useCenter, paint);
    }

    @Override
    public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
        // A line becomes its box widened by half the stroke on each side, and a width below 1
        // counts as 1. From (0,10) to (100,10) with width 4, the box is -2,8 to 102,12.
        float half = Math.max(paint.getStrokeWidth(), 1.0f) / 2;
        record(Math.min(startX, stopX) - half, Math.min(startY, stopY) - half,
                Math.max(startX, stopX) + half, Math.max(startY, stopY) + half, paint, null);
    }

    @Override
    public void drawPath(Path path, Paint paint) {
        RectF bounds = new RectF();
        // A path is reduced to its bounding box with no corner radius.
        path.computeBounds(bounds, true);
        record(bounds.left, bounds.top, bounds.right, bounds.bottom, paint, null);
    }

    @Override
    public void drawPaint(Paint paint) {
        // A paint fill covers the whole clip, so the local clip bounds serve as the shape and
        // record maps them like any other. Without clip bounds, nothing is recorded.
        if (getClipBounds(clip)) {
            record(clip.left, clip.top, clip.right, clip.bottom, paint, null);
        }
    }

    @Override
    public void drawColor(int color) {
        if (getClipBounds(clip)) {
            // A plain colour has no shader, so it may be marked opaque when its alpha is full.
            record(clip.left, clip.top, clip.right, clip.bottom, color, null, true);
        }
    }

    @Override
    public void drawText(String text, float x, float y, Paint paint) {
        recordText(text, 0, text.length(), x, y, paint);
    }

    @Override
    public void drawText(String text, int start, int end, float x, float y, Paint paint) {
        recordText(text, start, end, x, y, paint);
    }

    @Override
    public void drawText(CharSequence text, int start, int end, float x, float y, Paint paint) {
        recordText(text, start, end, x, y, paint);
    }

    @Override
    public void drawText(char[] text, int index, int count, float x, float y, Paint paint) {
        // The slice is copied to its own String so that measureText sees only the drawn
        // characters, indexed from 0.
        recordText(new String(text, index, count), 0, count, x, y, paint);
    }

    @Override
    public void drawTextRun(CharSequence text, int start, int end, int contextStart, int contextEnd, float x, float y,
                            boolean isRtl, Paint paint) {
        // The context range and direction do not affect the box; only start..end is measured.
        recordText(text, start, end, x, y, paint);
    }

    @Override
    public void drawTextRun(char[] text, int index, int count, int contextIndex, int contextCount, float x, float y,
                            boolean isRtl, Paint paint) {
        recordText(new String(text, index, count), 0, count, x, y, paint);
    }

    @Override
    public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
        // An unscaled draw: the box is the bitmap's own size placed at left, top.
        recordBitmap(bitmap, null, left, top, left + bitmap.getWidth(), top + bitmap.getHeight(), paint);
    }

    @Override
    public void drawBitmap(Bitmap bitmap, Rect src, RectF dst, Paint paint) {
        recordBitmap(bitmap, src, dst.left, dst.top, dst.right, dst.bottom, paint);
    }

    @Override
    public void drawBitmap(Bitmap bitmap, Rect src, Rect dst, Paint paint) {
        recordBitmap(bitmap, src, dst.left, dst.top, dst.right, dst.bottom, paint);
    }

    @Override
    public void drawBitmap(Bitmap bitmap, Matrix bitmapMatrix, Paint paint) {
        RectF bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // The bitmap's full rect mapped by its own matrix gives the destination box; record
        // applies the canvas matrix to it afterwards.
        bitmapMatrix.mapRect(bounds);
        recordBitmap(bitmap, null, bounds.left, bounds.top, bounds.right, bounds.bottom, paint);
    }
}
