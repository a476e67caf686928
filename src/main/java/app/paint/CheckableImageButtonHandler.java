/*
 * Matches CheckableImageButton views, resolved by class name, and hands type 1 to
 * ImageButtonTarget, which supplies the rest of the snapshot behavior.
 */
package app.paint;

import app.util.ReflectionUtils;
import kotlin.reflect.KClass;

public final class CheckableImageButtonHandler extends ImageButtonTarget {
    public final KClass<?> viewClass = ReflectionUtils.classForName("com.google.android.material.internal.CheckableImageButton");

    public CheckableImageButtonHandler() {
        super(1);
    }

    @Override
    public final KClass<?> getViewClass() {
        return this.viewClass;
    }
}
