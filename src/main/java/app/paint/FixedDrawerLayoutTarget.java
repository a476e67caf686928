package app.paint;

import app.snapshot.types.Filter;
import app.util.ReflectionUtils;

/**
 * Matches FixedDrawerLayout by class name, through WidgetHandler built with argument 21.
 */
public final class FixedDrawerLayoutTarget extends WidgetHandler {
    public final Filter<?> viewClass;

    public FixedDrawerLayoutTarget() {
        super(21);
        this.viewClass = ReflectionUtils.classForName("androidx.drawerlayout.widget.FixedDrawerLayout");
    }

    @Override
    public final Filter<?> getViewClass() {
        return this.viewClass;
    }
}
