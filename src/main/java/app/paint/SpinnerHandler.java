/*
 * Matches AppCompatSpinner views, resolved by name, and passes 11 to WidgetHandler, which supplies
 * every other snapshot step.
 */
package app.paint;

import app.util.ReflectionUtils;
import kotlin.reflect.KClass;

public final class SpinnerHandler extends WidgetHandler {
    public final KClass<?> viewClass = ReflectionUtils.classForName("androidx.appcompat.widget.AppCompatSpinner");

    public SpinnerHandler() {
        super(11);
    }

    @Override
    public final KClass<?> getViewClass() {
        return this.viewClass;
    }
}
