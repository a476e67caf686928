/*
 * Matches NavigationView views, resolved by name, on top of LayoutViewHandler type 10, so its
 * traversal, role, background and scrim steps are WidgetHandler's defaults.
 */
package app.paint;

import app.util.ReflectionUtils;
import kotlin.reflect.KClass;

public final class NavigationViewHandler extends LayoutViewHandler {
    public final KClass<?> viewClass = ReflectionUtils.classForName("com.google.android.material.navigation.NavigationView");

    public NavigationViewHandler() {
        super(10);
    }

    @Override
    public final KClass<?> getViewClass() {
        return this.viewClass;
    }
}
