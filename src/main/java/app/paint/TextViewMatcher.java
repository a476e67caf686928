/*
 * Gives TextViewProbe one target class chosen in the constructor: 1 selects NumericTextView, 2
 * Button, 3 EditText, 4 CheckedTextView, and any other value AppCompatTextView. It then sets the
 * role of each view it accepts. The variant is kept after construction so that getClickableType
 * can tell the Button case apart.
 */
package app.paint;

import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;

import kotlin.jvm.internal.Reflection;
import app.snapshot.model.Snapshot.Tree.Nodes.SnapshotNode;
import app.util.ReflectionUtils;

import kotlin.reflect.KClass;

/**
 * Extends {@link TextViewProbe} for one text widget class chosen by variant. Views of
 * variant 2 ({@link Button}) are always buttons; others are buttons only when clickable
 * and text otherwise.
 */
public class TextViewMatcher extends TextViewProbe {

    public final int variant;
    public TextViewMatcher(int variant) {
        super();
        this.variant = variant;
        if (variant == 1) {
            // Internal and appcompat classes are looked up by name, while the framework widgets
            // below use their class literals directly.
            targetClass = ReflectionUtils.classForName("com.android.internal.widget.NumericTextView");
        } else if (variant == 2) {
            targetClass = Reflection.getOrCreateKotlinClass(Button.class);
        } else if (variant == 3) {
            targetClass = Reflection.getOrCreateKotlinClass(EditText.class);
        } else if (variant == 4) {
            targetClass = Reflection.getOrCreateKotlinClass(CheckedTextView.class);
        } else {
            targetClass = ReflectionUtils.classForName("androidx.appcompat.widget.AppCompatTextView");
        }
    }

    @Override
    public KClass<?> getViewClass() {
        return targetClass;
    }

    public final KClass<?> targetClass;

    @Override
    public SnapshotNode.ViewRole getClickableType(View view) {
        switch (variant) {
            case 2:
                return SnapshotNode.ViewRole.BUTTON;
            default:
                // Clickability is read on each call, so the same view can be TEXT in one capture
                // and BUTTON in the next if its click state changes.
                return !view.isClickable() ? SnapshotNode.ViewRole.TEXT : SnapshotNode.ViewRole.BUTTON;
        }
    }
}
