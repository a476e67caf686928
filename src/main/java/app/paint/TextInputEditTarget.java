package app.paint;

import app.snapshot.types.Filter;
import app.util.ReflectionUtils;

/**
 * Matches TextInputEditText through EditTextHandler, built with argument 1.
 */
public final class TextInputEditTarget extends EditTextHandler {
    public final Filter<?> viewClass;

    public TextInputEditTarget() {
        super(1);
        this.viewClass = ReflectionUtils.classForName("com.google.android.material.textfield.TextInputEditText");
    }

    @Override
    public final Filter<?> getViewClass() {
        return this.viewClass;
    }
}
