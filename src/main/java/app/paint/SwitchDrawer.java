/*
 * Binds CompoundButtonProbe, built with argument 1, to the Material switch class, which is
 * resolved by name in the constructor.
 */
package app.paint;

import kotlin.reflect.KClass;
import app.util.ReflectionUtils;

public final class SwitchDrawer extends CompoundButtonProbe {

    public final KClass<?> switchKey;

    public SwitchDrawer() {
        super(1);
        switchKey = ReflectionUtils.classForName("com.google.android.material.switchmaterial.SwitchMaterial");
    }

    @Override
    public final KClass<?> getViewClass() {
        return switchKey;
    }
}
