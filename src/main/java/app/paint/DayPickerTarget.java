package app.paint;

import app.snapshot.types.Filter;
import app.util.ReflectionUtils;

/**
 * Matches android.widget.DayPickerViewPager by name, through WidgetHandler built with argument 6.
 */
public final class DayPickerTarget extends WidgetHandler {
    public final Filter<?> viewClass;

    public DayPickerTarget() {
        super(6);
        this.viewClass = ReflectionUtils.classForName("android.widget.DayPickerViewPager");
    }

    @Override
    public final Filter<?> getViewClass() {
        return this.viewClass;
    }
}
