package app.paint;

import app.snapshot.types.Filter;
import app.util.ReflectionUtils;

/**
 * Matches AppCompatCheckedTextView through TextViewMatcher, built with argument 4.
 */
public final class CheckedTextTarget extends TextViewMatcher {
    public final Filter<?> viewClass = ReflectionUtils.classForName("androidx.appcompat.widget.AppCompatCheckedTextView");

    public CheckedTextTarget() {
        super(4);
    }

    @Override
    public final Filter<?> getViewClass() {
        return this.viewClass;
    }
}
