/*
 * Passes 25 to WidgetHandler and reports the text-input time picker view class, looked up by name.
 */
package app.paint;

import app.util.ReflectionUtils;

import kotlin.reflect.KClass;

public final class TimePickerInputProbe extends WidgetHandler {
    public final KClass<?> timePickerInputType = ReflectionUtils.classForName("android.widget.TextInputTimePickerView");

    public TimePickerInputProbe() {
        super(25);
    }

    @Override
    public final KClass<?> getViewClass() {
        return this.timePickerInputType;
    }
}
