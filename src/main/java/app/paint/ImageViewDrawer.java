/*
 * Estimates where an ImageView's drawable appears and records it as one colored snapshot entry
 * after the base background entries. addBackground first rebuilds each scale type's placement from
 * the view size, the padding and the drawable's intrinsic size. It then clips that rectangle to
 * the view and samples one color from the drawable. An entry is added unless that color is fully
 * transparent.
 */
package app.paint;

import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.Reflection;
import app.snapshot.core.ViewSnapshotter;
import app.snapshot.model.Snapshot.Tree.Nodes.SnapshotNode.SnapshotDrawable;
import app.snapshot.model.Snapshot.Tree.Nodes.SnapshotNode.ViewRole;
import kotlin.reflect.KClass;

import kotlin.NoWhenBranchMatchedException;

import java.util.List;

public class ImageViewDrawer extends ViewSnapshotter {

    public final KClass<?> imageKey;
    /**
     * Scratch clip rectangle reused on every call. Only right and bottom are written here; left
     * and top keep their initial 0, so the clip is the view's own box.
     */
    public final Rect bounds;

    public ImageViewDrawer() {
        bounds = new Rect();
        imageKey = Reflection.getOrCreateKotlinClass(ImageView.class);
    }

    @Override
    public KClass<?> getViewClass() {
        return imageKey;
    }

    @Override
    public final TraversalType getTraversalType(View view) {
        return TraversalType.TRAVERSE;
    }

    @Override
    public final void addBackground(View view, List<SnapshotDrawable> result) {
        // The base entries are added before the image checks. Non-image views and images without a
        // drawable still keep those entries.
        super.addBackground(view, result);
        if (!(view instanceof ImageView)) return;

        ImageView imageView = (ImageView) view;
        if (imageView.getDrawable() == null) return;

        Rect rect;

        // a missing scale type is measured like FIT_CENTER
        ImageView.ScaleType scaleType = imageView.getScaleType();
        switch (scaleType == null ? ImageView.ScaleType.FIT_CENTER : scaleType) {
            // CENTER ignores padding and never scales: the intrinsic size, clamped to the view
            // size, is centered in the whole view. For example, a 300x40 drawable in a 200x100
            // view gives cx 200, cy 40 and rect (0,30,200,70).
            case CENTER:
                Drawable drawableCenter = imageView.getDrawable();
                int cx = Math.min(drawableCenter.getIntrinsicWidth(), imageView.getWidth());
                int cy = Math.min(drawableCenter.getIntrinsicHeight(), imageView.getHeight());
                int l = (imageView.getWidth() - cx) / 2;
                int t = (imageView.getHeight() - cy) / 2;
                int r = (imageView.getWidth() + cx) / 2;
                int b = (imageView.getHeight() + cy) / 2;
                rect = new Rect(l, t, r, b);
                break;

            // FIT_CENTER scales uniformly to fit the padded area. Each side is the smaller of the
            // available length and the intrinsic length scaled by the other axis's ratio, then
            // centered. For example, a 50x50 drawable in an unpadded 200x100 view gives scaleX 4,
            // scaleY 2, a 100x100 fit and rect (50,0,150,100).
            case FIT_CENTER:
                Drawable drawable = imageView.getDrawable();
                int availWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
                int availHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
                float scaleXCenter = (float) availWidth / (float) drawable.getIntrinsicWidth();
                float scaleYCenter = (float) availHeight / (float) drawable.getIntrinsicHeight();
                int fittedWidth = Math.min(availWidth, (int) (drawable.getIntrinsicWidth() * scaleYCenter));
                int fittedHeight = Math.min(availHeight, (int) (drawable.getIntrinsicHeight() * scaleXCenter));
                int cl = imageView.getPaddingLeft() + (availWidth - fittedWidth) / 2;
                int ct = imageView.getPaddingTop() + (availHeight - fittedHeight) / 2;
                int cr = imageView.getPaddingLeft() + (availWidth + fittedWidth) / 2;
                int cb = imageView.getPaddingTop() + (availHeight + fittedHeight) / 2;
                rect = new Rect(cl, ct, cr, cb);
                break;

            // MATRIX places the drawable through the view's image matrix inside the padded area.
            // An identity matrix just puts it at intrinsic size on the padding corner.
            case MATRIX:
                Matrix matrix = imageView.getImageMatrix();
                Drawable matrixDrawable = imageView.getDrawable();
                if (matrix.isIdentity()) {
                    int ml = imageView.getPaddingLeft();
                    int mt = imageView.getPaddingTop();
                    int mr = ml + matrixDrawable.getIntrinsicWidth();
                    int mb = mt + matrixDrawable.getIntrinsicHeight();
                    rect = new Rect(ml, mt, mr, mb);
                } else {
                    RectF rf = new RectF(0.0f, 0.0f,
                            matrixDrawable.getIntrinsicWidth(),
                            matrixDrawable.getIntrinsicHeight());
                    // mapRect replaces rf with the bounding box of the transformed rectangle. The
                    // int casts then truncate its edges before the padding shift.
                    matrix.mapRect(rf);
                    rect = new Rect((int) rf.left, (int) rf.top, (int) rf.right, (int) rf.bottom);
                    rect.offset(imageView.getPaddingLeft(), imageView.getPaddingTop());
                }
                break;

            // FIT_XY stretches the drawable over the whole padded area, so the drawable's own size
            // is never read.
            case FIT_XY:
                int xyL = imageView.getPaddingLeft();
                int xyT = imageView.getPaddingTop();
                int xyR = imageView.getWidth() - imageView.getPaddingRight();
                int xyB = imageView.getHeight() - imageView.getPaddingBottom();
                rect = new Rect(xyL, xyT, xyR, xyB);
                break;

            // CENTER_CROP scales uniformly to cover the padded area, so it takes max where
            // FIT_CENTER takes min, and one side may overflow. For example, a 50x50 drawable in a
            // 200x100 view becomes 200x200 at rect (0,-50,200,150), and the clip below trims it
            // back to the view.
            case CENTER_CROP:
                Drawable drawableCrop = imageView.getDrawable();
                int cropAvailW = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
                int cropAvailH = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
                float cropScaleX = (float) cropAvailW / (float) drawableCrop.getIntrinsicWidth();
                float cropScaleY = (float) cropAvailH / (float) drawableCrop.getIntrinsicHeight();
                int cropW = Math.max(cropAvailW, (int) (drawableCrop.getIntrinsicWidth() * cropScaleY));
                int cropH = Math.max(cropAvailH, (int) (drawableCrop.getIntrinsicHeight() * cropScaleX));
                int cropL = imageView.getPaddingLeft() + (cropAvailW - cropW) / 2;
                int cropT = imageView.getPaddingTop() + (cropAvailH - cropH) / 2;
                int cropR = imageView.getPaddingLeft() + (cropAvailW + cropW) / 2;
                int cropB = imageView.getPaddingTop() + (cropAvailH + cropH) / 2;
                rect = new Rect(cropL, cropT, cropR, cropB);
                break;

            // FIT_START computes the same size as FIT_CENTER but pins it to the top-left content
            // corner.
            case FIT_START:
                Drawable drawableStart = imageView.getDrawable();
                int startWArea = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
                int startHArea = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
                float startScaleX = (float) startWArea / (float) drawableStart.getIntrinsicWidth();
                float startScaleY = (float) startHArea / (float) drawableStart.getIntrinsicHeight();
                int startW = Math.min(startWArea, (int) (drawableStart.getIntrinsicWidth() * startScaleY));
                int startH = Math.min(startHArea, (int) (drawableStart.getIntrinsicHeight() * startScaleX));
                int sl = imageView.getPaddingLeft();
                int st = imageView.getPaddingTop();
                int sr = imageView.getPaddingLeft() + startW;
                int sb = imageView.getPaddingTop() + startH;
                rect = new Rect(sl, st, sr, sb);
                break;

            // FIT_END uses that size pinned to the bottom-right: right and bottom are the content
            // edges, and left and top step back by the fitted size.
            case FIT_END:
                Drawable drawableEnd = imageView.getDrawable();
                int endWArea = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
                int endHArea = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
                float endScaleX = (float) endWArea / (float) drawableEnd.getIntrinsicWidth();
                float endScaleY = (float) endHArea / (float) drawableEnd.getIntrinsicHeight();
                int endW = Math.min(endWArea, (int) (drawableEnd.getIntrinsicWidth() * endScaleY));
                int endH = Math.min(endHArea, (int) (drawableEnd.getIntrinsicHeight() * endScaleX));
                int el = imageView.getPaddingLeft() + endWArea - endW;
                int et = imageView.getPaddingTop() + endHArea - endH;
                int er = imageView.getWidth() - imageView.getPaddingRight();
                int eb = imageView.getHeight() - imageView.getPaddingBottom();
                rect = new Rect(el, et, er, eb);
                break;

            // CENTER_INSIDE is FIT_CENTER with each side also capped at the intrinsic size, so the
            // drawable can shrink but never grow. For example, a 50x50 drawable in a 200x100 view
            // stays 50x50 at rect (75,25,125,75).
            case CENTER_INSIDE:
                Drawable drawableInside = imageView.getDrawable();
                int insideWArea = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
                int insideHArea = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
                float insideScaleX = (float) insideWArea / (float) drawableInside.getIntrinsicWidth();
                float insideScaleY = (float) insideHArea / (float) drawableInside.getIntrinsicHeight();
                int insideWidth = Math.min(Math.min(insideWArea,
                        (int) (drawableInside.getIntrinsicWidth() * insideScaleY)),
                        drawableInside.getIntrinsicWidth());
                int insideHeight = Math.min(Math.min(insideHArea,
                        (int) (drawableInside.getIntrinsicHeight() * insideScaleX)),
                        drawableInside.getIntrinsicHeight());
                int insideL = imageView.getPaddingLeft() + (insideWArea - insideWidth) / 2;
                int insideT = imageView.getPaddingTop() + (insideHArea - insideHeight) / 2;
                int insideR = imageView.getPaddingLeft() + (insideWArea + insideWidth) / 2;
                int insideB = imageView.getPaddingTop() + (insideHArea + insideHeight) / 2;
                rect = new Rect(insideL, insideT, insideR, insideB);
                break;

            default:
                // Reached only for a scale type not listed above, since a null scale type was
                // already mapped to FIT_CENTER.
                throw new NoWhenBranchMatchedException();
        }

        Rect clipBounds = this.bounds;
        clipBounds.right = imageView.getWidth();
        clipBounds.bottom = imageView.getHeight();

        // intersect shrinks rect in place to its overlap with the view box. With no overlap the
        // image lies outside the view and nothing is added.
        if (!rect.intersect(clipBounds)) return;

        Drawable drawable = imageView.getDrawable();
        Rect drawableBounds = drawable.getBounds();

        // The color is sampled over the drawable's own current bounds; rect only positions the
        // entry.
        int estimatedColor = DrawableColorSampler.sampleColor(drawable, drawableBounds);
        // The alpha channel, 0 to 255, is scaled to 0 to 1, and a fully transparent sample adds no
        // entry.
        float alpha = Color.alpha(estimatedColor) / 255.0f;
        if (alpha <= 0.0f) return;

        result.add(new SnapshotDrawable(estimatedColor, alpha, 0, rect, false));
    }

    @Override
    public ViewRole getClickableType(View view) {
        // A clickable image counts as a button; any other image counts as an image.
        return view.isClickable() ? ViewRole.BUTTON : ViewRole.IMAGE;
    }
}
