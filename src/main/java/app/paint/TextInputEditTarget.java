/*
 * Passes 1 to the EditTextHandler constructor and matches Material TextInputEditText, which is
 * resolved by name at construction.
 */
package app.paint;

import kotlin.reflect.KClass;
import app.util.ReflectionUtils;

public final class TextInputEditTarget extends EditTextHandler {
    public final KClass<?> viewClass;

    public TextInputEditTarget() {
        super(1);
        this.viewClass = ReflectionUtils.classForName("com.google.android.material.textfield.TextInputEditText");
    }

    @Override
    public final KClass<?> getViewClass() {
        return this.viewClass;
    }
}
