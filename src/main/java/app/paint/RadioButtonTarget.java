package app.paint;

import app.snapshot.types.Filter;
import app.util.ReflectionUtils;

/**
 * Matches MaterialRadioButton. All behaviour comes from RadioButtonProbe.
 */
public final class RadioButtonTarget extends RadioButtonProbe {
    public final Filter<?> viewClass = ReflectionUtils.classForName("com.google.android.material.radiobutton.MaterialRadioButton");

    @Override
    public final Filter<?> getViewClass() {
        return this.viewClass;
    }
}
