/*
 * Passes 26 to the WidgetHandler constructor and matches the Material ChipGroup class, which is
 * resolved by name at construction.
 */
package app.paint;

import kotlin.reflect.KClass;
import app.util.ReflectionUtils;

public final class ChipGroupTarget extends WidgetHandler {
    public final KClass<?> viewClass;

    public ChipGroupTarget() {
        super(26);
        this.viewClass = ReflectionUtils.classForName("com.google.android.material.chip.ChipGroup");
    }

    @Override
    public final KClass<?> getViewClass() {
        return this.viewClass;
    }
}
