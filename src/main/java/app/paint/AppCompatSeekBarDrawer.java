package app.paint;

import app.snapshot.types.Filter;
import app.util.ReflectionUtils;

/**
 * Handles the AppCompat seek bar, which is looked up by class name.
 */
public final class AppCompatSeekBarDrawer extends SeekBarHandler {

    public final Filter<?> seekBarKey2;

    public AppCompatSeekBarDrawer() {
        super(1);
        seekBarKey2 = ReflectionUtils.classForName("androidx.appcompat.widget.AppCompatSeekBar");
    }

    @Override
    public final Filter<?> getViewClass() {
        return seekBarKey2;
    }
}
