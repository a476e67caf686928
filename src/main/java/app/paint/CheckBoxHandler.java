/*
 * Matches AppCompatCheckBox views, resolved by name, and passes type 4 to CompoundButtonProbe for
 * all other behavior.
 */
package app.paint;

import app.util.ReflectionUtils;
import kotlin.reflect.KClass;

public class CheckBoxHandler extends CompoundButtonProbe {
    public final KClass<?> viewClass = ReflectionUtils.classForName("androidx.appcompat.widget.AppCompatCheckBox");

    public CheckBoxHandler() {
        super(4);
    }

    @Override
    public KClass<?> getViewClass() {
        return this.viewClass;
    }
}
