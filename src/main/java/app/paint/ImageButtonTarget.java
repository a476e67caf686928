/*
 * Matches AppCompatImageButton for variant 1 and FloatingActionButton for any other variant,
 * passing 0 to the ImageButtonProbe constructor. The class is not final, so subclasses may
 * override getViewClass, which here returns the constructor's choice from every branch.
 */
package app.paint;

import kotlin.reflect.KClass;
import app.util.ReflectionUtils;

public class ImageButtonTarget extends ImageButtonProbe {
    public final int variant;
    public KClass<?> viewClass;

    public ImageButtonTarget(int i) {
        super(0);
        this.variant = i;
        this.viewClass = ReflectionUtils.classForName("androidx.appcompat.widget.AppCompatImageButton");
        if (i != 1) {
            this.viewClass = ReflectionUtils.classForName("com.google.android.material.floatingactionbutton.FloatingActionButton");
        }
    }

    @Override
    public KClass getViewClass() {
        switch (this.variant) {
            case 0:
                return this.viewClass;
            default:
                return this.viewClass;
        }
    }
}
