/*
 * Registry entry that claims views of the internal DialogViewAnimator class; it reuses
 * LayoutViewHandler with argument 1 and changes only the class it accepts.
 */
package app.paint;

import app.util.ReflectionUtils;

import kotlin.reflect.KClass;

/**
 * Matches {@code com.android.internal.widget.DialogViewAnimator}.
 */
public final class DialogAnimatorMatcher extends LayoutViewHandler {

    public DialogAnimatorMatcher() {
        super(1);
    }

    public final KClass<?> dialogAnimatorClass = ReflectionUtils.classForName("com.android.internal.widget.DialogViewAnimator");

    @Override
    public final KClass<?> getViewClass() {
        return dialogAnimatorClass;
    }
}
