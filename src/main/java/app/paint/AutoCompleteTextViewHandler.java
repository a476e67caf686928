/*
 * Handles AppCompatAutoCompleteTextView views, looked up by name, reusing EditTextHandler with
 * type 0 but reporting its own class.
 */
package app.paint;

import app.util.ReflectionUtils;
import kotlin.reflect.KClass;

public class AutoCompleteTextViewHandler extends EditTextHandler {
    public final KClass<?> viewClass = ReflectionUtils.classForName("androidx.appcompat.widget.AppCompatAutoCompleteTextView");

    public AutoCompleteTextViewHandler() {
        super(0);
    }

    @Override
    public KClass<?> getViewClass() {
        return this.viewClass;
    }
}
