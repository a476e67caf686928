/*
 * Matches DialogTitle for variant 1, MaterialTextView for variant 2 and ActionMenuItemView for any
 * other value, passing 0 to the TextViewMatcher constructor. The class is resolved by name once,
 * in the constructor. Every getViewClass branch returns that stored choice, so the switch does not
 * change the result.
 */
package app.paint;

import kotlin.reflect.KClass;
import app.util.ReflectionUtils;

public final class DialogTitleTarget extends TextViewMatcher {
    public KClass<?> viewClass;
    public final int variant;

    public DialogTitleTarget(int i) {
        super(0);
        this.variant = i;
        this.viewClass = ReflectionUtils.classForName("androidx.appcompat.widget.DialogTitle");
        if (i != 1) {
            if (i != 2) {
                this.viewClass = ReflectionUtils.classForName("androidx.appcompat.view.menu.ActionMenuItemView");
            } else {
                this.viewClass = ReflectionUtils.classForName("com.google.android.material.textview.MaterialTextView");
            }
        }
    }

    @Override
    public final KClass<?> getViewClass() {
        switch (this.variant) {
            case 0:
                return this.viewClass;
            case 1:
                return this.viewClass;
            default:
                return this.viewClass;
        }
    }
}
