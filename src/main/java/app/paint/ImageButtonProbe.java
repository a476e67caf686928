/*
 * Reports an image-view class chosen by variant and classifies matching views as buttons or
 * images. The constructor fixes the class: 1 is the swipe-refresh circle image view and 2 the
 * AppCompat image view, both looked up by name, while 0 or any other value is ImageButton.
 */
package app.paint;

import android.view.View;
import android.widget.ImageButton;

import app.snapshot.model.Snapshot.Tree.Nodes.SnapshotNode.ViewRole;
import app.util.ReflectionUtils;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public class ImageButtonProbe extends ImageViewDrawer {
    public final int variant;
    public final KClass<?> buttonType;

    public ImageButtonProbe(int i) {
        this.variant = i;
        switch (i) {
            case 1:
                this.buttonType = ReflectionUtils.classForName("androidx.swiperefreshlayout.widget.CircleImageView");
                return;
            case 2:
                this.buttonType = ReflectionUtils.classForName("androidx.appcompat.widget.AppCompatImageView");
                return;
            default:
                this.buttonType = Reflection.getOrCreateKotlinClass(ImageButton.class);
                return;
        }
    }

    @Override
    public KClass getViewClass() {
        // Every variant returns the class chosen in the constructor.
        switch (this.variant) {
            case 0:
                return this.buttonType;
            case 1:
                return this.buttonType;
            default:
                return this.buttonType;
        }
    }

    @Override
    public ViewRole getClickableType(View view) {
        ViewRole viewRole = ViewRole.BUTTON;
        // Variant 0 is always BUTTON; other variants are BUTTON only when the view is clickable,
        // otherwise IMAGE.
        switch (this.variant) {
            case 0:
                return viewRole;
            default:
                return view.isClickable() ? viewRole : ViewRole.IMAGE;
        }
    }
}
