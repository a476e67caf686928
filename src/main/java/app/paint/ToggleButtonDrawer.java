/*
 * Binds CompoundButtonProbe, built with argument 0, to the AppCompat toggle button class, which is
 * resolved by name in the constructor.
 */
package app.paint;

import kotlin.reflect.KClass;
import app.util.ReflectionUtils;

public final class ToggleButtonDrawer extends CompoundButtonProbe {

    public final KClass<?> toggleKey;

    public ToggleButtonDrawer() {
        super(0);
        toggleKey = ReflectionUtils.classForName("androidx.appcompat.widget.AppCompatToggleButton");
    }

    @Override
    public final KClass<?> getViewClass() {
        return toggleKey;
    }
}
