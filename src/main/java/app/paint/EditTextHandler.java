/*
 * Chooses the text-entry class a handler matches from a type fixed at construction: type 1
 * resolves AppCompatEditText by name, and every other value matches the platform
 * AutoCompleteTextView. TextViewMatcher receives 3 in each case.
 */
package app.paint;

import android.widget.AutoCompleteTextView;

import app.util.ReflectionUtils;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public class EditTextHandler extends TextViewMatcher {
    public final int type;
    public final KClass<?> viewClass;

    public EditTextHandler(int type) {
        super(3);
        this.type = type;
        if (type != 1) {
            this.viewClass = Reflection.getOrCreateKotlinClass(AutoCompleteTextView.class);
        } else {
            this.viewClass = ReflectionUtils.classForName("androidx.appcompat.widget.AppCompatEditText");
        }
    }

    @Override
    public KClass<?> getViewClass() {
        int type = this.type;
        if (type == 0) {
            return this.viewClass;
        }
        if (type != 1) {
            return this.viewClass;
        }
        return this.viewClass;
    }
}
