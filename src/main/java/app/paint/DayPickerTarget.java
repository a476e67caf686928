/*
 * Passes 6 to the WidgetHandler constructor and matches the platform DayPickerViewPager class,
 * which is resolved by name at construction.
 */
package app.paint;

import kotlin.reflect.KClass;
import app.util.ReflectionUtils;

public final class DayPickerTarget extends WidgetHandler {
    public final KClass<?> viewClass;

    public DayPickerTarget() {
        super(6);
        this.viewClass = ReflectionUtils.classForName("android.widget.DayPickerViewPager");
    }

    @Override
    public final KClass<?> getViewClass() {
        return this.viewClass;
    }
}
