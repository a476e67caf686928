/*
 * Reports a compound-button view class chosen by variant and adds switch parts to the background
 * list. The constructor fixes the class once: 1 is the AppCompat switch looked up by name, 2
 * Switch, 3 RadioButton, 4 CheckBox, and 0 or any other value ToggleButton. addBackground always
 * lets the superclass add its entries first. Variants 1 and 2 then describe the track and then the
 * thumb drawable, so a switch adds up to two entries after the superclass's.
 */
package app.paint;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.ToggleButton;

import androidx.appcompat.widget.SwitchCompat;

import app.snapshot.model.Snapshot.Tree.Nodes.SnapshotNode.SnapshotDrawable;
import app.util.ReflectionUtils;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import java.util.List;

public class CompoundButtonProbe extends CompoundButtonHandler {
    public final int variant3;
    public final KClass<?> switchType;

    public CompoundButtonProbe(int i) {
        super(1);
        this.variant3 = i;
        switch (i) {
            case 1:
                this.switchType = ReflectionUtils.classForName("androidx.appcompat.widget.SwitchCompat");
                return;
            case 2:
                this.switchType = Reflection.getOrCreateKotlinClass(Switch.class);
                return;
            case 3:
                this.switchType = Reflection.getOrCreateKotlinClass(RadioButton.class);
                return;
            case 4:
                this.switchType = Reflection.getOrCreateKotlinClass(CheckBox.class);
                return;
            default:
                this.switchType = Reflection.getOrCreateKotlinClass(ToggleButton.class);
                return;
        }
    }

    /**
     * Every variant returns the class stored by the constructor.
     */
    @Override
    public KClass getViewClass() {
        switch (this.variant3) {
            case 0:
                return this.switchType;
            case 1:
                return this.switchType;
            case 2:
                return this.switchType;
            case 3:
                return this.switchType;
            default:
                return this.switchType;
        }
    }

    @Override
    public void addBackground(View view, List list) {
        // Only variants 1 and 2 go beyond the superclass; 3, 4, 0 and any other value take the
        // default branch.
        int i = this.variant3;
        SnapshotDrawable describeDrawable = null;
        switch (i) {
            case 1:
                super.addBackground(view, list);
                // A view that is not a SwitchCompat keeps only the superclass entries.
                if (view instanceof SwitchCompat) {
                    // Any exception here is printed and swallowed. If it comes after the track
                    // entry, that entry stays in the list and the thumb is skipped.
                    try {
                        Drawable trackDrawable = ((SwitchCompat) view).getTrackDrawable();
                        // describeDrawable returns null for a fully transparent sample, so an
                        // invisible track gives null here, just as a missing one does.
                        ReflectionUtils.addIfNotNull(list, trackDrawable == null ? null : DrawableColorSampler.describeDrawable(trackDrawable));
                        Drawable thumbDrawable = ((SwitchCompat) view).getThumbDrawable();
                        if (thumbDrawable != null) {
                            describeDrawable = DrawableColorSampler.describeDrawable(thumbDrawable);
                        }
                        ReflectionUtils.addIfNotNull(list, describeDrawable);
                        return;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
            case 2:
                super.addBackground(view, list);
                if (view instanceof Switch) {
                    // Unlike the SwitchCompat branch, exceptions here reach the caller.
                    Drawable trackDrawable = ((Switch) view).getTrackDrawable();
                    ReflectionUtils.addIfNotNull(list, trackDrawable == null ? null : DrawableColorSampler.describeDrawable(trackDrawable));
                    Drawable thumbDrawable = ((Switch) view).getThumbDrawable();
                    if (thumbDrawable != null) {
                        describeDrawable = DrawableColorSampler.describeDrawable(thumbDrawable);
                    }
                    ReflectionUtils.addIfNotNull(list, describeDrawable);
                    return;
                }
                return;
            default:
                super.addBackground(view, list);
                return;
        }
    }
}
