/*
 * Builds the radio-button variant of CompoundButtonProbe, whose background handling comes only
 * from the superclass, but reports the AppCompat radio button class, looked up by name, instead.
 */
package app.paint;

import app.util.ReflectionUtils;

import kotlin.reflect.KClass;

public class RadioButtonProbe extends CompoundButtonProbe {
    public final KClass<?> radioButtonType = ReflectionUtils.classForName("androidx.appcompat.widget.AppCompatRadioButton");

    public RadioButtonProbe() {
        super(3);
    }

    @Override
    public KClass<?> getViewClass() {
        return this.radioButtonType;
    }
}
