/*
 * Extends the progress bar capture, with behaviour picked by the mode field. Mode 0 adds a thumb
 * entry after the progress entries and reports no role. Every other mode defers to the
 * ProgressBarDrawer entries and roles. Only mode 1 changes the matched class, so a mode such as 2
 * still matches AbsSeekBar but records no thumb.
 */
package app.paint;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AbsSeekBar;
import android.widget.ProgressBar;

import kotlin.jvm.internal.Reflection;
import app.snapshot.model.Snapshot.Tree.Nodes.SnapshotNode.SnapshotDrawable;
import app.snapshot.model.Snapshot.Tree.Nodes.SnapshotNode.ViewRole;
import kotlin.reflect.KClass;
import app.util.ReflectionUtils;

import java.util.List;

public class SeekBarDrawer extends ProgressBarDrawer {

    public final KClass<?> seekBarKey;
    public final int mode;

    // mode 1 handles ContentLoadingProgressBar, any other mode handles AbsSeekBar
    public SeekBarDrawer(int mode) {
        this.mode = mode;
        if (mode != 1) {
            this.seekBarKey = Reflection.getOrCreateKotlinClass(AbsSeekBar.class);
        } else {
            this.seekBarKey = ReflectionUtils.classForName("androidx.core.widget.ContentLoadingProgressBar");
        }
    }

    @Override // app.snapshot.core.ViewSnapshotter
    public TraversalType getTraversalType(View view) {
        switch (mode) {
            case 0:
                return TraversalType.TRAVERSE;
            default:
                return TraversalType.TRAVERSE;
        }
    }

    @Override // app.snapshot.core.ViewSnapshotter
    public KClass getViewClass() {
        switch (mode) {
            case 0:
                return this.seekBarKey;
            default:
                return this.seekBarKey;
        }
    }

    @Override // app.paint.ProgressBarDrawer, app.snapshot.core.ViewSnapshotter
    public void addBackground(View view, List result) {
        switch (mode) {
            case 0:
                // The inherited progress entries are added first, so the thumb entry always comes
                // after them.
                super.addBackground(view, result);
                if (view instanceof AbsSeekBar) {
                    AbsSeekBar bar = (AbsSeekBar) view;
                    Drawable thumb = bar.getThumb();
                    SnapshotDrawable thumbRecord = thumb == null ? null : DrawableColorSampler.describeDrawable(thumb);
                    if (thumbRecord != null) {
                        Rect rect = thumbRecord.bounds;
                        if (rect != null) {
                            // The thumb is shifted into view coordinates by the padding, minus the
                            // thumb offset. With left padding 16 and thumb offset 8, it moves 8
                            // pixels right.
                            rect.offset(bar.getPaddingLeft() - bar.getThumbOffset(), bar.getPaddingTop());
                        }
                    }
                    // The record is null here when the bar has no thumb or describeDrawable
                    // returned null for it.
                    ReflectionUtils.addIfNotNull(result, thumbRecord);
                    return;
                }
                return;
            default:
                super.addBackground(view, result);
                return;
        }
    }

    @Override // app.snapshot.core.ViewSnapshotter
    public ViewRole getClickableType(View view) {
        switch (mode) {
            case 0:
                // Seek bars report no role, unlike the progress or spinning-wheel role used by the
                // other modes.
                return null;
            default:
                return view instanceof ProgressBar && ((ProgressBar) view).isIndeterminate()
                        ? ViewRole.SPINNING_WHEEL : ViewRole.PROGRESS;
        }
    }
}
