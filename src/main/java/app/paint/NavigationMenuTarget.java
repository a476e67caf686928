/*
 * Reuses RecyclerDecorationTarget's decoration capture for a different RecyclerView subclass:
 * NavigationMenuView for variant 1, or ViewPager2's inner RecyclerView implementation for any
 * other variant. Both are resolved by name during construction.
 */
package app.paint;

import kotlin.reflect.KClass;
import app.util.ReflectionUtils;

public final class NavigationMenuTarget extends RecyclerDecorationTarget {
    public final int variant;
    public KClass<?> menuViewClass = ReflectionUtils.classForName("com.google.android.material.internal.NavigationMenuView");

    public NavigationMenuTarget(int i) {
        this.variant = i;
        if (i != 1) {
            this.menuViewClass = ReflectionUtils.classForName("androidx.viewpager2.widget.ViewPager2$RecyclerViewImpl");
        }
    }

    @Override
    public final KClass getViewClass() {
        switch (this.variant) {
            case 0:
                return this.menuViewClass;
            default:
                return this.menuViewClass;
        }
    }
}
