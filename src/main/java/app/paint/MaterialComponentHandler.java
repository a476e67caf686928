/*
 * Adapts snapshotting for a set of container, menu and Material views, with the matched class
 * picked by a type fixed at construction and 16 passed to WidgetHandler. Type 0, which matches
 * NumberPicker, is captured as a canvas, and types 11 and 15 force child traversal. Type 8 adds
 * the AppBarLayout status-bar foreground, type 15 emits the hint text of a TextInputLayout, and
 * type 10 draws the selected tab indicator. These extras are read from fields through
 * ReflectionUtils. Each failure is printed rather than thrown, so a view still keeps the drawables
 * WidgetHandler gave it.
 */
package app.paint;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.NumberPicker;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.internal.CollapsingTextHelper;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import app.snapshot.core.ViewSnapshotter;
import app.snapshot.model.Snapshot.Tree.Nodes.SnapshotNode;
import app.util.ReflectionUtils;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class MaterialComponentHandler extends WidgetHandler {
    public final int type;
    public final KClass<?> viewClass;

    /**
     * Types 1 to 15 each map to one class. Any other value, 0 included, matches NumberPicker.
     * Classes named by string go through ReflectionUtils.classForName, and platform classes are
     * referenced directly.
     */
    public MaterialComponentHandler(int type) {
        super(16);
        this.type = type;
        switch (type) {
            case 1:
                this.viewClass = ReflectionUtils.classForName("com.google.android.material.snackbar.SnackbarContentLayout");
                return;
            case 2:
                this.viewClass = ReflectionUtils.classForName("android.widget.ActionMenuView");
                return;
            case 3:
                this.viewClass = ReflectionUtils.classForName("androidx.appcompat.widget.ButtonBarLayout");
                return;
            case 4:
                this.viewClass = ReflectionUtils.classForName("androidx.appcompat.view.menu.ListMenuItemView");
                return;
            case 5:
                this.viewClass = ReflectionUtils.classForName("com.android.internal.widget.ButtonBarLayout");
                return;
            case 6:
                this.viewClass = ReflectionUtils.classForName("com.android.internal.view.menu.ListMenuItemView");
                return;
            case 7:
                this.viewClass = ReflectionUtils.classForName("com.android.internal.widget.AlertDialogLayout");
                return;
            case 8:
                this.viewClass = ReflectionUtils.classForName("com.google.android.material.appbar.AppBarLayout");
                return;
            case 9:
                this.viewClass = Reflection.getOrCreateKotlinClass(RadioGroup.class);
                return;
            case 10:
                this.viewClass = ReflectionUtils.classForName("com.google.android.material.tabs.TabLayout$SlidingTabIndicator");
                return;
            case 11:
                this.viewClass = ReflectionUtils.classForName("androidx.appcompat.widget.FitWindowsLinearLayout");
                return;
            case 12:
                this.viewClass = ReflectionUtils.classForName("com.google.android.material.tabs.TabLayout$TabView");
                return;
            case 13:
                this.viewClass = Reflection.getOrCreateKotlinClass(TableLayout.class);
                return;
            case 14:
                this.viewClass = Reflection.getOrCreateKotlinClass(TableRow.class);
                return;
            case 15:
                this.viewClass = ReflectionUtils.classForName("com.google.android.material.textfield.TextInputLayout");
                return;
            default:
                this.viewClass = Reflection.getOrCreateKotlinClass(NumberPicker.class);
                return;
        }
    }

    @Override
    public ViewSnapshotter.TraversalType getTraversalType(View view) {
        // Type 0 always yields CANVAS and types 11 and 15 always TRAVERSE. Any other type defers
        // to WidgetHandler, including values above 15 that also match NumberPicker.
        ViewSnapshotter.TraversalType traversalType = ViewSnapshotter.TraversalType.TRAVERSE;
        switch (this.type) {
            case 0:
                return ViewSnapshotter.TraversalType.CANVAS;
            case 11:
                return traversalType;
            case 15:
                return traversalType;
            default:
                return super.getTraversalType(view);
        }
    }

    /**
     * Each type first adds WidgetHandler's background. Types 8 and 15 then append extra entries to
     * the same list, so the inherited ones come first.
     */
    @Override
    public void addBackground(View view, List list) {
        switch (this.type) {
            case 8:
                super.addBackground(view, list);
                if (view instanceof AppBarLayout) {
                    AppBarLayout appBarLayout = (AppBarLayout) view;
                    try {
                        // Nothing is added when the app bar has no status-bar foreground.
                        Drawable statusBarForeground = appBarLayout.getStatusBarForeground();
                        if (statusBarForeground != null) {
                            // currentOffset is read from a field; when it is absent the exception
                            // thrown below is caught, printed, and no foreground is added.
                            Integer currentOffset = (Integer) ReflectionUtils.getFieldValue(appBarLayout, "currentOffset");
                            if (currentOffset != null) {
                                int intValue = currentOffset.intValue();
                                SnapshotNode.SnapshotDrawable snapshot = DrawableColorSampler.describeDrawable(statusBarForeground);
                                if (snapshot != null) {
                                    // The foreground moves by the negated offset: a value of -40
                                    // shifts the bounds 40 pixels down, and a value of 40 shifts
                                    // them up.
                                    snapshot.bounds.offset(0, -intValue);
                                    list.add(snapshot);
                                    return;
                                }
                                return;
                            }
                            throw new IllegalStateException("Property 'AppBarLayout.currentOffset' not found".toString());
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            case 15:
                super.addBackground(view, list);
                if (view instanceof TextInputLayout) {
                    TextInputLayout inputLayout = (TextInputLayout) view;
                    try {
                        // The static CoroutineUtilsKt.maxRetries rises by one for each
                        // TextInputLayout handled here, and the finally block adds this pass's
                        // nanoseconds to CoroutineUtilsKt.deadlineNanos.
                        CoroutineUtilsKt.maxRetries++;
                        long startTime = System.nanoTime();
                        // The elapsed time is added to the running total however this block ends
                        try {
                            // A disabled hint adds nothing, and a missing collapsingTextHelper or
                            // textLayout field also skips the text.
                            if (inputLayout.isHintEnabled()) {
                                CollapsingTextHelper textHelper = (CollapsingTextHelper) ReflectionUtils.getFieldValue(inputLayout, "collapsingTextHelper");
                                if (textHelper != null) {
                                    Layout textLayout = (Layout) ReflectionUtils.getFieldValue(textHelper, "textLayout");
                                    if (textLayout != null) {
                                        // currentDrawX and currentDrawY are truncated to whole
                                        // pixels, and a missing value counts as 0; for example,
                                        // 12.7 becomes 12.
                                        Float f = (Float) ReflectionUtils.getFieldValue(textHelper, "currentDrawX");
                                        int offsetX = f == null ? 0 : (int) f.floatValue();
                                        Float f2 = (Float) ReflectionUtils.getFieldValue(textHelper, "currentDrawY");
                                        // MarkerOffsetFunction carries the truncated draw position
                                        // and this same list into emitTextRects along with the
                                        // hint layout.
                                        TextLayoutUtilsKt.emitTextRects(textLayout, Integer.MAX_VALUE, new MarkerOffsetFunction(offsetX, f2 != null ? (int) f2.floatValue() : 0, list));
                                    }
                                }
                            }
                        } finally {
                            long nanoTime = System.nanoTime() - startTime;
                            CoroutineUtilsKt.deadlineNanos += nanoTime;
                        }
                        return;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        return;
                    }
                }
                return;
            default:
                super.addBackground(view, list);
                return;
        }
    }

    @Override
    public final KClass<?> getViewClass() {
        // Every case returns the field set by the constructor, so the switch does not change the
        // result.
        switch (this.type) {
            case 0:
                return this.viewClass;
            case 1:
                return this.viewClass;
            case 2:
                return this.viewClass;
            case 3:
                return this.viewClass;
            case 4:
                return this.viewClass;
            case 5:
                return this.viewClass;
            case 6:
                return this.viewClass;
            case 7:
                return this.viewClass;
            case 8:
                return this.viewClass;
            case 9:
                return this.viewClass;
            case 10:
                return this.viewClass;
            case 11:
                return this.viewClass;
            case 12:
                return this.viewClass;
            case 13:
                return this.viewClass;
            case 14:
                return this.viewClass;
            default:
                return this.viewClass;
        }
    }

    /**
     * For type 10 the indicator strip gets the selected-tab indicator after WidgetHandler's
     * foreground. Position and color come first from the strip's indicatorLeft, indicatorRight and
     * selectedIndicatorPaint fields. If reading them throws, the indicator drawable's bounds and
     * the TabLayout's tabSelectedIndicatorColor are used instead. A null from either source leaves
     * the labelled block early, and nothing is added.
     */
    @Override
    public void addForeground(View view, List list) {
        switch (this.type) {
            case 10:
                super.addForeground(view, list);
                if (view instanceof ViewGroup) {
                    ViewGroup tabView = (ViewGroup) view;
                    SnapshotNode.SnapshotDrawable snapshotDrawable = null;
                    // Breaking out of this label jumps to the final add with snapshotDrawable
                    // still null.
                    indicator:
                    try {
                        ViewParent parent = tabView.getParent();
                        TabLayout tabLayout = null;
                        if (parent instanceof TabLayout) {
                            tabLayout = (TabLayout) parent;
                        }
                        // The indicator is only looked up when the strip's direct parent is a
                        // TabLayout that has a selected-indicator drawable.
                        if (tabLayout != null) {
                            Drawable tabSelectedIndicator = tabLayout.getTabSelectedIndicator();
                            if (tabSelectedIndicator != null) {
                                int left;
                                int right;
                                int color;
                                try {
                                    Integer num = (Integer) ReflectionUtils.getFieldValue(tabView, "indicatorLeft");
                                    if (num == null) {
                                        break indicator;
                                    }
                                    left = num.intValue();
                                    Integer num2 = (Integer) ReflectionUtils.getFieldValue(tabView, "indicatorRight");
                                    if (num2 == null) {
                                        break indicator;
                                    }
                                    right = num2.intValue();
                                    Paint paint = (Paint) ReflectionUtils.getFieldValue(tabView, "selectedIndicatorPaint");
                                    // A missing paint counts as a missing color and ends the block
                                    // without an indicator.
                                    Integer valueOf = paint == null ? null : Integer.valueOf(paint.getColor());
                                    if (valueOf == null) {
                                        break indicator;
                                    }
                                    color = valueOf.intValue();
                                } catch (Exception e) {
                                    // Fall back to the indicator drawable bounds and the layout's indicator color
                                    try {
                                        left = tabSelectedIndicator.getBounds().left;
                                        right = tabSelectedIndicator.getBounds().right;
                                        Integer num3 = (Integer) ReflectionUtils.getFieldValue(tabLayout, "tabSelectedIndicatorColor");
                                        if (num3 == null) {
                                            break indicator;
                                        }
                                        color = num3.intValue();
                                    } catch (Exception e1) {
                                        // If the fallback reads also throw, this exception is
                                        // caught by the outer handler and printed, so nothing is
                                        // added.
                                        throw new IllegalStateException("Incompatible version of " + tabLayout.getClass().getSimpleName());
                                    }
                                }
                                // A usable indicator needs a non-negative left edge, a positive
                                // width and a non-zero color; for example, left 40 with right 40
                                // is rejected as empty, and color 0 is rejected.
                                if (left >= 0 && right > left && color != 0) {
                                    SnapshotNode.SnapshotDrawable snapshot = DrawableColorSampler.describeDrawable(tabSelectedIndicator);
                                    if (snapshot != null) {
                                        // Alpha is the color's alpha byte scaled to 0..1, so 0x80
                                        // gives 128/255, about 0.502. The new entry keeps the
                                        // sampled drawable's corner radius, bounds and opacity but
                                        // takes the indicator's color and alpha.
                                        Float alpha = Color.alpha(color) / 255.0f;
                                        snapshotDrawable = new SnapshotNode.SnapshotDrawable(color, alpha, snapshot.cornerRadius, snapshot.bounds, snapshot.isOpaque);
                                    }
                                }
                            }
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    // snapshotDrawable stays null on every early exit or failure, so the list
                    // gains at most one indicator entry.
                    ReflectionUtils.addIfNotNull(list, snapshotDrawable);
                    return;
                }
                return;
            default:
                super.addForeground(view, list);
                return;
        }
    }
}
