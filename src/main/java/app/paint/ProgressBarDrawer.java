/*
 * Records the visible parts of a ProgressBar as snapshot entries after the base background
 * entries. An indeterminate bar adds one entry described directly from its indeterminate drawable.
 * A determinate bar draws its progress drawable into the recording canvas, mirrored for
 * right-to-left layout, and takes every entry the canvas collected. Both paths shift entries by
 * the padding into view coordinates.
 */
package app.paint;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import kotlin.jvm.internal.Reflection;
import app.snapshot.core.ViewSnapshotter;
import app.snapshot.model.Snapshot.Tree.Nodes.SnapshotNode.SnapshotDrawable;
import app.snapshot.model.Snapshot.Tree.Nodes.SnapshotNode.ViewRole;
import kotlin.reflect.KClass;
import app.util.ReflectionUtils;

import java.util.List;

public class ProgressBarDrawer extends ViewSnapshotter {

    public final KClass<?> progressKey;
    /**
     * Recording canvas whose drawables list gathers one entry per draw call. It is reused across
     * calls and must be emptied after each one.
     */
    public final CollapsingLayoutHelper canvas;

    public ProgressBarDrawer() {
        canvas = new CollapsingLayoutHelper();
        progressKey = Reflection.getOrCreateKotlinClass(ProgressBar.class);
    }


    @Override
    public KClass<?> getViewClass() {
        return progressKey;
    }

    @Override
    public TraversalType getTraversalType(View view) {
        return TraversalType.TRAVERSE;
    }

    @Override
    public void addBackground(View view, List<SnapshotDrawable> result) {
        super.addBackground(view, result);

        if (!(view instanceof ProgressBar)) return;

        ProgressBar bar = (ProgressBar) view;

        if (bar.isIndeterminate()) {
            Drawable drawable = bar.getIndeterminateDrawable();
            SnapshotDrawable snapshot = drawable == null ? null : DrawableColorSampler.describeDrawable(drawable);

            if (snapshot != null) {
                // The padding shift moves the described entry from the bar's content area into
                // view coordinates.
                snapshot.bounds.offset(bar.getPaddingLeft(), bar.getPaddingTop());
                ReflectionUtils.addIfNotNull(result, snapshot);
            }
        } else {
            Drawable drawable = bar.getProgressDrawable();
            if (drawable == null) return;

            // The saved state is restored after drawing, so the mirror transform and the clip do
            // not carry over into the next view.
            int state = canvas.saveState();
            int layoutDirection = bar.getLayoutDirection();

            // Right-to-left bars are mirrored around the content width. With width 300 and padding
            // 10 on each side, the canvas shifts by 280 and flips x, so x 0 lands at 280.
            if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                canvas.translate(bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight(), 0);
                canvas.scale(-1, 1);
            }

            canvas.clipRect(drawable.getBounds());
            drawable.draw(canvas);
            canvas.restore(state);

            for (SnapshotDrawable node : canvas.drawables) {
                node.bounds.offset(bar.getPaddingLeft(), bar.getPaddingTop());
                ReflectionUtils.addIfNotNull(result, node);
            }

            // Clearing keeps this bar's entries out of the next call's results.
            canvas.drawables.clear();
        }
    }

    @Override
    public ViewRole getClickableType(View view) {
        return view instanceof ProgressBar && ((ProgressBar) view).isIndeterminate()
                ? ViewRole.SPINNING_WHEEL : ViewRole.PROGRESS;
    }

    // Holds only for progress bars whose indeterminate and progress drawables are both absent or static.
    @Override
    public final boolean hasNoDrawable(View view) {
        // The base check must report no drawable first; only then are the two progress drawables
        // inspected.
        boolean absent = super.hasNoDrawable(view);

        if (!absent || !(view instanceof ProgressBar)) {
            return false;
        }

        ProgressBar bar = (ProgressBar) view;
        Drawable indeterminate = bar.getIndeterminateDrawable();
        boolean useIndeterminate = indeterminate != null && !DrawableColorSampler.isStaticDrawable(indeterminate);

        if (useIndeterminate) {
            return false;
        }

        Drawable progress = bar.getProgressDrawable();
        boolean useProgress = progress != null && !DrawableColorSampler.isStaticDrawable(progress);

        return !useProgress;
    }
}
