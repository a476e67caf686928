/*
 * Picks a view class by variant and reports it from getViewClass: 1 is the AppCompat overflow menu
 * button, 2 the preference image view, and 0 or any other value the Material shapeable image view,
 * each looked up by name. Everything else comes from ImageButtonProbe built as variant 2, so
 * clickable views report BUTTON and the rest IMAGE.
 */
package app.paint;

import app.util.ReflectionUtils;

import kotlin.reflect.KClass;

public final class ActionMenuButtonProbe extends ImageButtonProbe {
    public final int variant4;
    public final KClass<?> overflowType;

    public ActionMenuButtonProbe(int i) {
        super(2);
        this.variant4 = i;
        switch (i) {
            case 1:
                this.overflowType = ReflectionUtils.classForName("androidx.appcompat.widget.ActionMenuPresenter$OverflowMenuButton");
                return;
            case 2:
                this.overflowType = ReflectionUtils.classForName("androidx.preference.internal.PreferenceImageView");
                return;
            default:
                this.overflowType = ReflectionUtils.classForName("com.google.android.material.imageview.ShapeableImageView");
                return;
        }
    }

    @Override
    public final KClass getViewClass() {
        switch (this.variant4) {
            case 0:
                return this.overflowType;
            case 1:
                return this.overflowType;
            default:
                return this.overflowType;
        }
    }
}
