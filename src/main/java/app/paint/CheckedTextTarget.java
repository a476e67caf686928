/*
 * Matches AppCompatCheckedTextView through TextViewMatcher, passing 4 to its constructor. The
 * class is resolved by name when the instance is created.
 */
package app.paint;

import kotlin.reflect.KClass;
import app.util.ReflectionUtils;

public final class CheckedTextTarget extends TextViewMatcher {
    public final KClass<?> viewClass = ReflectionUtils.classForName("androidx.appcompat.widget.AppCompatCheckedTextView");

    public CheckedTextTarget() {
        super(4);
    }

    @Override
    public final KClass<?> getViewClass() {
        return this.viewClass;
    }
}
