/*
 * Picks, by an integer type fixed at construction, which button class a handler matches and how
 * its foreground is described. Type 1 matches the platform CompoundButton and, after the inherited
 * TextViewMatcher foreground, appends a description of the button's check drawable. Any other type
 * matches AppCompatButton by name and only runs the inherited foreground step. TextViewMatcher
 * receives 2 whatever the type.
 */
package app.paint;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.CompoundButton;

import java.util.List;

import app.util.ReflectionUtils;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public class CompoundButtonHandler extends TextViewMatcher {
    public final int type;
    public final KClass<?> viewClass;

    public CompoundButtonHandler(int type) {
        super(2);
        this.type = type;
        if (type != 1) {
            this.viewClass = ReflectionUtils.classForName("androidx.appcompat.widget.AppCompatButton");
        } else {
            this.viewClass = Reflection.getOrCreateKotlinClass(CompoundButton.class);
        }
    }

    @Override
    public KClass<?> getViewClass() {
        // Every branch returns the same field, so the result depends only on what the constructor
        // stored for this type.
        int type = this.type;
        if (type == 0) {
            return this.viewClass;
        }
        if (type != 1) {
            return this.viewClass;
        }
        return this.viewClass;
    }

    @Override
    public void addForeground(View view, List list) {
        switch (this.type) {
            case 1:
                super.addForeground(view, list);
                if (view instanceof CompoundButton) {
                    CompoundButton compoundButton = (CompoundButton) view;
                    // getButtonDrawable exists only from API 23, so older devices start from null
                    // and go on to the field read below.
                    Drawable buttonDrawable = Build.VERSION.SDK_INT >= 23 ? compoundButton.getButtonDrawable() : null;
                    if (buttonDrawable == null) {
                        // Before API 23 the button drawable is only reachable through the private field
                        buttonDrawable = (Drawable) ReflectionUtils.getFieldValue(compoundButton, "mButtonDrawable");
                    }
                    // A missing drawable passes null here instead of a description.
                    ReflectionUtils.addIfNotNull(list, buttonDrawable != null ? DrawableColorSampler.describeDrawable(buttonDrawable) : null);
                    return;
                }
                return;
            default:
                super.addForeground(view, list);
                return;
        }
    }
}
