/*
 * Matches MaterialButton views, resolved by name, using CompoundButtonHandler type 0, so its
 * foreground is only the inherited TextViewMatcher step.
 */
package app.paint;

import app.util.ReflectionUtils;
import kotlin.reflect.KClass;

public final class MaterialButtonHandler extends CompoundButtonHandler {
    public final KClass<?> viewClass = ReflectionUtils.classForName("com.google.android.material.button.MaterialButton");

    public MaterialButtonHandler() {
        super(0);
    }

    @Override
    public final KClass<?> getViewClass() {
        return this.viewClass;
    }
}
