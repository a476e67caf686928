/*
 * Resolves one AndroidX or Material widget class by name, chosen by the variant given to the
 * constructor, and reports it as the class this WidgetHandler subclass matches. The choice is made
 * once, at construction, and getViewClass only returns the stored result.
 */
package app.paint;

import kotlin.reflect.KClass;
import app.util.ReflectionUtils;

public final class AlertDialogTarget extends WidgetHandler {
    public final int variant;
    public KClass<?> viewClass;

    public AlertDialogTarget(int i) {
        super(13);
        this.variant = i;

        // AlertDialogLayout is kept only for variant 1. Other variants overwrite it below: variant
        // 2 gives NavigationMenuItemView, variant 3 gives SearchView, and 0 or any other value
        // gives ActionMenuView.
        this.viewClass = ReflectionUtils.classForName("androidx.appcompat.widget.AlertDialogLayout");
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    this.viewClass = ReflectionUtils.classForName("androidx.appcompat.widget.ActionMenuView");
                } else {
                    this.viewClass = ReflectionUtils.classForName("androidx.appcompat.widget.SearchView");
                }
            } else {
                ReflectionUtils.classForName("com.google.android.material.internal.ForegroundLinearLayout");
                this.viewClass = ReflectionUtils.classForName("com.google.android.material.internal.NavigationMenuItemView");
            }
        }
    }

    @Override
    public final KClass getViewClass() {
        // Every branch returns the same field, so the variant matters only through the class the
        // constructor chose.
        switch (this.variant) {
            case 0:
                return this.viewClass;
            case 1:
                return this.viewClass;
            case 2:
                return this.viewClass;
            default:
                return this.viewClass;
        }
    }
}
