/*
 * Matches Material Chip for variant 1 and MaterialCheckBox for any other variant. The field
 * initializer runs first, so Chip is always looked up and then replaced when the variant is not 1.
 * getViewClass returns the stored field from every branch.
 */
package app.paint;

import kotlin.reflect.KClass;
import app.util.ReflectionUtils;

public final class ChipTarget extends CheckBoxHandler {
    public KClass<?> viewClass = ReflectionUtils.classForName("com.google.android.material.chip.Chip");
    public final int variant;

    public ChipTarget(int i) {
        this.variant = i;
        if (i != 1) {
            this.viewClass = ReflectionUtils.classForName("com.google.android.material.checkbox.MaterialCheckBox");
        }
    }

    @Override
    public final KClass getViewClass() {
        switch (this.variant) {
            case 0:
                return this.viewClass;
            default:
                return this.viewClass;
        }
    }
}
