/*
 * Passes 21 to the WidgetHandler constructor and matches FixedDrawerLayout, which is resolved by
 * name when the instance is built.
 */
package app.paint;

import kotlin.reflect.KClass;
import app.util.ReflectionUtils;

public final class FixedDrawerLayoutTarget extends WidgetHandler {
    public final KClass<?> viewClass;

    public FixedDrawerLayoutTarget() {
        super(21);
        this.viewClass = ReflectionUtils.classForName("androidx.drawerlayout.widget.FixedDrawerLayout");
    }

    @Override
    public final KClass<?> getViewClass() {
        return this.viewClass;
    }
}
