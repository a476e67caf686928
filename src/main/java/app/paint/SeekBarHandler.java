/*
 * Picks between RatingBar and SeekBar by a type fixed at construction and passes 0 to
 * SeekBarDrawer. Type 1 matches SeekBar and keeps SeekBarDrawer's foreground. Any other type
 * matches RatingBar and replaces that step: it lists the view's background, then, for a RatingBar,
 * its progress drawable moved by the left and top padding.
 */
package app.paint;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RatingBar;
import android.widget.SeekBar;

import java.util.List;

import app.snapshot.model.Snapshot.Tree.Nodes.SnapshotNode;
import app.util.ReflectionUtils;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public class SeekBarHandler extends SeekBarDrawer {
    public final int type;
    public final KClass<?> viewClass;

    public SeekBarHandler(int type) {
        super(0);
        this.type = type;
        if (type != 1) {
            this.viewClass = Reflection.getOrCreateKotlinClass(RatingBar.class);
        } else {
            this.viewClass = Reflection.getOrCreateKotlinClass(SeekBar.class);
        }
    }

    @Override
    public KClass<?> getViewClass() {
        int type = this.type;
        if (type == 0) {
            return this.viewClass;
        }
        if (type != 1) {
            return this.viewClass;
        }
        return this.viewClass;
    }

    @Override
    public void addForeground(View view, List list) {
        switch (this.type) {
            case 0:
                // This branch never calls super.addForeground, so SeekBarDrawer's foreground is
                // not added for these types.
                Drawable background = view.getBackground();
                ReflectionUtils.addIfNotNull(list, background == null ? null : DrawableColorSampler.describeDrawable(background));
                if (view instanceof RatingBar) {
                    RatingBar ratingBar = (RatingBar) view;
                    Drawable progressDrawable = ratingBar.getProgressDrawable();
                    SnapshotNode.SnapshotDrawable describeDrawable = progressDrawable != null ? DrawableColorSampler.describeDrawable(progressDrawable) : null;
                    if (describeDrawable != null) {
                        // Offsetting by the padding places the progress drawable inside the padded
                        // area: with padding 8 left and 4 top, bounds at 0,0 move to 8,4.
                        describeDrawable.bounds.offset(ratingBar.getPaddingLeft(), ratingBar.getPaddingTop());
                        ReflectionUtils.addIfNotNull(list, describeDrawable);
                        return;
                    }
                    return;
                }
                return;
            default:
                super.addForeground(view, list);
                return;
        }
    }
}
