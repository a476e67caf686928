package app.paint;

import app.snapshot.types.Filter;
import app.util.ReflectionUtils;

/**
 * Handles the AppCompat toggle button, which is looked up by class name.
 */
public final class ToggleButtonDrawer extends CompoundButtonProbe {

    public final Filter<?> toggleKey;

    public ToggleButtonDrawer() {
        super(0);
        toggleKey = ReflectionUtils.classForName("androidx.appcompat.widget.AppCompatToggleButton");
    }

    @Override
    public final Filter<?> getViewClass() {
        return toggleKey;
    }
}
