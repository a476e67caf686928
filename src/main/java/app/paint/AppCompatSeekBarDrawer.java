/*
 * Applies SeekBarHandler, built with argument 1, to the AppCompat seek bar class, which is
 * resolved by name when the object is constructed.
 */
package app.paint;

import kotlin.reflect.KClass;
import app.util.ReflectionUtils;

public final class AppCompatSeekBarDrawer extends SeekBarHandler {

    public final KClass<?> seekBarKey2;

    public AppCompatSeekBarDrawer() {
        super(1);
        seekBarKey2 = ReflectionUtils.classForName("androidx.appcompat.widget.AppCompatSeekBar");
    }

    @Override
    public final KClass<?> getViewClass() {
        return seekBarKey2;
    }
}
