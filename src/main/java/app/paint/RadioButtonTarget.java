/*
 * Matches MaterialRadioButton through RadioButtonProbe, with the class resolved by name when the
 * instance is created.
 */
package app.paint;

import kotlin.reflect.KClass;
import app.util.ReflectionUtils;

public final class RadioButtonTarget extends RadioButtonProbe {
    public final KClass<?> viewClass = ReflectionUtils.classForName("com.google.android.material.radiobutton.MaterialRadioButton");

    @Override
    public final KClass<?> getViewClass() {
        return this.viewClass;
    }
}
