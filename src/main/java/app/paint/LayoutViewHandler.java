/*
 * Describes how a group of container and layout views are snapshotted, with the matched class
 * chosen by an integer type fixed at construction and 27 passed to WidgetHandler. Most types only
 * change which class is matched. Type 9 forces child traversal, type 14 reports a time-picker
 * role, and type 13 puts the CollapsingToolbarLayout content scrim into a child's snapshot. Every
 * other call falls through to WidgetHandler. Subclasses such as NavigationViewHandler pick a type
 * and report their own class instead.
 */
package app.paint;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ScrollView;
import android.widget.TimePicker;
import android.widget.ViewAnimator;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function5;
import app.snapshot.core.ViewSnapshotter;
import app.snapshot.model.Snapshot.Tree.Nodes.SnapshotNode;
import app.snapshot.model.Snapshot.Tree.Nodes.SnapshotNode.ViewRole;
import app.util.ReflectionUtils;
import kotlin.Pair;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public class LayoutViewHandler extends WidgetHandler {
    public final int type;
    public final KClass<?> viewClass;

    /**
     * Types 1 to 14 each pick one class, and any other value, 0 included, picks
     * ActionBarContainer. The same value selects the overrides below, so a type outside 1 to 14
     * gets only WidgetHandler's behavior.
     */
    public LayoutViewHandler(int type) {
        super(27);
        this.type = type;
        switch (type) {
            case 1:
                this.viewClass = Reflection.getOrCreateKotlinClass(ViewAnimator.class);
                return;
            case 2:
                this.viewClass = Reflection.getOrCreateKotlinClass(DatePicker.class);
                return;
            case 3:
                this.viewClass = ReflectionUtils.classForName("com.google.android.material.snackbar.Snackbar$SnackbarLayout");
                return;
            case 4:
                this.viewClass = ReflectionUtils.classForName("androidx.percentlayout.widget.PercentFrameLayout");
                return;
            case 5:
                this.viewClass = ReflectionUtils.classForName("com.google.android.material.bottomnavigation.BottomNavigationItemView");
                return;
            case 6:
                this.viewClass = ReflectionUtils.classForName("com.android.internal.policy.impl.PhoneWindow$DecorView");
                return;
            case 7:
                this.viewClass = ReflectionUtils.classForName("android.widget.PopupWindow$PopupBackgroundView");
                return;
            case 8:
                this.viewClass = ReflectionUtils.classForName("android.widget.PopupWindow$PopupDecorView");
                return;
            case 9:
                this.viewClass = ReflectionUtils.classForName("androidx.appcompat.widget.FitWindowsFrameLayout");
                return;
            case 10:
                this.viewClass = ReflectionUtils.classForName("com.google.android.material.internal.ScrimInsetsFrameLayout");
                return;
            case 11:
                this.viewClass = ReflectionUtils.classForName("androidx.fragment.app.FragmentContainerView");
                return;
            case 12:
                this.viewClass = Reflection.getOrCreateKotlinClass(ScrollView.class);
                return;
            case 13:
                new CollapsingLayoutHelper();
                this.viewClass = ReflectionUtils.classForName("com.google.android.material.appbar.CollapsingToolbarLayout");
                return;
            case 14:
                this.viewClass = Reflection.getOrCreateKotlinClass(TimePicker.class);
                return;
            default:
                this.viewClass = ReflectionUtils.classForName("androidx.appcompat.widget.ActionBarContainer");
                return;
        }
    }

    @Override
    public ViewSnapshotter.TraversalType getTraversalType(View view) {
        // Only type 9 always returns TRAVERSE; for every other type WidgetHandler decides from the
        // given view.
        switch (this.type) {
            case 9:
                return ViewSnapshotter.TraversalType.TRAVERSE;
            default:
                return super.getTraversalType(view);
        }
    }

    @Override
    public void addBackground(View view, List list) {
        // For every type, 13 included, the background list is exactly what WidgetHandler adds.
        switch (this.type) {
            case 13:
                super.addBackground(view, list);
                boolean isCollapsingToolbar = view instanceof CollapsingToolbarLayout;
                return;
            default:
                super.addBackground(view, list);
                return;
        }
    }

    @Override
    public KClass<?> getViewClass() {
        // All the nested checks end in the same return, so the matched class is the one the
        // constructor stored for this type.
        int type = this.type;
        if (type == 0) {
            return this.viewClass;
        }
        if (type != 1) {
            if (type != 2) {
                if (type != 3) {
                    if (type != 4) {
                        if (type != 5) {
                            if (type != 6) {
                                if (type != 7) {
                                    if (type != 8) {
                                        if (type != 9) {
                                            if (type != 10) {
                                                if (type != 11) {
                                                    if (type != 12) {
                                                        if (type != 13) {
                                                            if (type != 14) {
                                                                return this.viewClass;
                                                            }
                                                            return this.viewClass;
                                                        }
                                                        return this.viewClass;
                                                    }
                                                    return this.viewClass;
                                                }
                                                return this.viewClass;
                                            }
                                            return this.viewClass;
                                        }
                                        return this.viewClass;
                                    }
                                    return this.viewClass;
                                }
                                return this.viewClass;
                            }
                            return this.viewClass;
                        }
                        return this.viewClass;
                    }
                    return this.viewClass;
                }
                return this.viewClass;
            }
            return this.viewClass;
        }
        return this.viewClass;
    }

    @Override
    public ViewRole getClickableType(View view) {
        // Type 14 marks the view as a time picker whatever its state; other types defer to
        // WidgetHandler.
        switch (this.type) {
            case 14:
                return ViewRole.TIME_PICKER;
            default:
                return super.getClickableType(view);
        }
    }

    /**
     * Builds a child's node through WidgetHandler. For type 13 with a CollapsingToolbarLayout
     * parent, it also puts the layout's content scrim ahead of the child's drawables. The scrim is
     * added only when the isToolbarChild check is true for the child, the scrimAlpha field is
     * above zero, a content scrim is set, and its scaled, offset bounds still overlap the clip.
     * Any exception in these lookups is printed and the node is returned without a scrim.
     */
    @Override
    public SnapshotNode snapshotWithScrim(ViewGroup parent, View child, Rect bounds, Rect clip, float scaleX, float scaleY, Function5 transformMatrix) {
        SnapshotNode.SnapshotDrawable snapshotDrawable;
        switch (this.type) {
            case 13:
                SnapshotNode snapshotWithScrim = super.snapshotWithScrim(parent, child, bounds, clip, scaleX, scaleY, transformMatrix);
                if (parent instanceof CollapsingToolbarLayout) {
                    CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) parent;
                    try {
                        Pair[] arguments = new Pair[1];
                        // The single argument is the child paired with View's class.
                        KClass<?> viewType = Reflection.getOrCreateKotlinClass(View.class);
                        arguments[0] = new Pair<>(child, viewType);
                        Boolean bool = (Boolean) ReflectionUtils.invokeMethod(toolbarLayout, "isToolbarChild", arguments);
                        if (bool != null) {
                            boolean booleanValue = bool.booleanValue();
                            // scrimAlpha is read from a field of the layout; a missing value or an
                            // alpha of zero means no scrim is added.
                            Integer num = (Integer) ReflectionUtils.getFieldValue(toolbarLayout, "scrimAlpha");
                            if (num != null) {
                                int intValue = num.intValue();
                                Drawable contentScrim = toolbarLayout.getContentScrim();
                                if (contentScrim != null && intValue > 0 && booleanValue) {
                                    SnapshotNode.SnapshotDrawable snapshot = DrawableColorSampler.describeDrawable(contentScrim);
                                    if (snapshot == null) {
                                        snapshotDrawable = null;
                                    } else {
                                        int left = bounds.left;
                                        int top = bounds.top;
                                        CoroutineUtilsKt.scaleRect(snapshot.bounds, scaleX, scaleY);
                                        // After scaleRect applies scaleX and scaleY, the bounds
                                        // are moved by the child's left and top; for example, a
                                        // scaled rect starting at 5,5 with bounds.left 20 and top
                                        // 40 starts at 25,45.
                                        snapshot.bounds.offset(left, top);
                                        // Rect.intersect both tests for overlap and shrinks the
                                        // bounds to the clip, so a scrim wholly outside the clip
                                        // is dropped and one partly inside is trimmed to it.
                                        snapshotDrawable = !snapshot.bounds.intersect(clip) ? null : snapshot;
                                    }
                                } else {
                                    snapshotDrawable = null;
                                }
                            } else {
                                snapshotDrawable = null;
                            }
                        } else {
                            snapshotDrawable = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        snapshotDrawable = null;
                    }
                    if (snapshotDrawable != null) {
                        // The scrim goes first in the new list, before the child's own drawables;
                        // a null drawables list leaves the scrim as the only entry.
                        ArrayList arrayList = new ArrayList();
                        ReflectionUtils.addIfNotNull(arrayList, snapshotDrawable);
                        List<SnapshotNode.SnapshotDrawable> list = snapshotWithScrim.drawables;
                        if (list != null) {
                            arrayList.addAll(list);
                        }
                        // The result is a copy of the node whose drawables are the merged list.
                        return SnapshotNode.copyWith$default(snapshotWithScrim, null, null, null, null, null, null, null, null, arrayList, null, null, null, false, 7935);
                    }
                }
                // Returned unchanged when the parent is not a CollapsingToolbarLayout or no scrim
                // qualifies.
                return snapshotWithScrim;
            default:
                return super.snapshotWithScrim(parent, child, bounds, clip, scaleX, scaleY, transformMatrix);
        }
    }
}
