package app.paint;

import app.snapshot.types.Filter;
import app.util.ReflectionUtils;

/**
 * Matches ChipGroup by name, through WidgetHandler built with argument 26.
 */
public final class ChipGroupTarget extends WidgetHandler {
    public final Filter<?> viewClass;

    public ChipGroupTarget() {
        super(26);
        this.viewClass = ReflectionUtils.classForName("com.google.android.material.chip.ChipGroup");
    }

    @Override
    public final Filter<?> getViewClass() {
        return this.viewClass;
    }
}
