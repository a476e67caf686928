/*
 * Describes TextView content for the snapshot. After the superclass entries, addBackground adds
 * each visible compound drawable placed at its side, then rectangles for the laid-out text, or for
 * the hint when the text is empty. addTextLayoutBounds finds where the layout sits in the view and
 * hands each line rect to a TextLineOffsetter, which shifts and collects it. Horizontal scroll is
 * subtracted from text positions and reported as the scroll offset.
 */
package app.paint;

import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Layout;
import android.view.View;
import android.widget.TextView;

import app.snapshot.core.ViewSnapshotter;
import app.snapshot.model.Snapshot.Tree.Nodes.SnapshotNode;
import app.snapshot.model.Snapshot.Tree.Nodes.SnapshotNode.SnapshotDrawable;
import app.util.ReflectionUtils;

import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import java.util.List;

public class TextViewProbe extends ViewSnapshotter {
    public final KClass<?> textViewType = Reflection.getOrCreateKotlinClass(TextView.class);


    @Override
    public void addBackground(View view, List<SnapshotDrawable> list) {
        Point point;
        super.addBackground(view, list);
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            Drawable[] compoundDrawables = textView.getCompoundDrawables();
            // Compound drawables are ordered left, top, right, bottom
            for (int index = 0; index < compoundDrawables.length; index++) {
                Drawable drawable = compoundDrawables[index];
                if (drawable != null) {
                    // Bounds from describeDrawable are in the drawable's own space and are moved
                    // into view coordinates below; a transparent sample gives null and is skipped.
                    SnapshotDrawable describeDrawable = DrawableColorSampler.describeDrawable(drawable);
                    if (describeDrawable != null) {
                        switch (index) {
                            case 0:
                                // Left: x sits at the left padding and y is centred between the
                                // compound top and bottom paddings. With height 100, paddings 10
                                // and 10 and a 20-pixel drawable, y = (100-10-10)/2 + 10 - 10 =
                                // 40.
                                point = new Point(textView.getPaddingLeft(), ((((textView.getHeight() - textView.getCompoundPaddingTop()) - textView.getCompoundPaddingBottom()) / 2) + textView.getCompoundPaddingTop()) - (describeDrawable.bounds.height() / 2));
                                break;
                            case 1:
                                // Top: centred horizontally between the compound left and right
                                // paddings, at the top padding.
                                point = new Point(((((textView.getWidth() - textView.getCompoundPaddingLeft()) - textView.getCompoundPaddingRight()) / 2) + textView.getCompoundPaddingLeft()) - (describeDrawable.bounds.width() / 2), textView.getPaddingTop());
                                break;
                            case 2:
                                // Right: flush against the right padding, centred vertically as
                                // for the left drawable.
                                point = new Point((textView.getWidth() - textView.getPaddingRight()) - describeDrawable.bounds.width(), ((((textView.getHeight() - textView.getCompoundPaddingTop()) - textView.getCompoundPaddingBottom()) / 2) + textView.getCompoundPaddingTop()) - (describeDrawable.bounds.height() / 2));
                                break;
                            case 3:
                                // Bottom: centred horizontally, flush against the bottom padding.
                                point = new Point(((((textView.getWidth() - textView.getCompoundPaddingLeft()) - textView.getCompoundPaddingRight()) / 2) + textView.getCompoundPaddingLeft()) - (describeDrawable.bounds.width() / 2), (textView.getHeight() - textView.getPaddingBottom()) - describeDrawable.bounds.height());
                                break;
                            default:
                                continue;
                        }
                        Rect visualBounds = describeDrawable.bounds;
                        visualBounds.offset(point.x, point.y);

                        ReflectionUtils.addIfNotNull(list, describeDrawable);
                    }
                }
            }
            CharSequence text = textView.getText();
            // Empty text falls back to the hint layout, read through a reflective call. Failures
            // there are printed and swallowed, leaving only the entries already added.
            if (text.length() == 0) {
                // Both branches count one layout read and add its elapsed nanoseconds to
                // CoroutineUtilsKt counters in a finally block, even when the read fails.
                CoroutineUtilsKt.maxRetries++;
                long nanoTime = System.nanoTime();
                try {
                    Layout layout = (Layout) ReflectionUtils.invokeMethod(textView, "getHintLayout");
                    // A null layout adds no text entries.
                    if (layout != null) {
                        addTextLayoutBounds(textView, layout, list);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    CoroutineUtilsKt.deadlineNanos += System.nanoTime() - nanoTime;
                }
            } else {
                CoroutineUtilsKt.maxRetries++;
                long nanoTime = System.nanoTime();
                try {
                    Layout layout = textView.getLayout();
                    if (layout != null) {
                        addTextLayoutBounds(textView, layout, list);
                    }
                } finally {
                    CoroutineUtilsKt.deadlineNanos += System.nanoTime() - nanoTime;
                }
            }
        }
    }

    /**
     * Always TRAVERSE, whatever view is passed.
     */
    @Override
    public final TraversalType getTraversalType(View view) {
        return TraversalType.TRAVERSE;
    }

    @Override
    public KClass<?> getViewClass() {
        return this.textViewType;
    }

    @Override
    public final Point getScrollOffset(View view) {
        // Views that are not TextViews, and text that is not horizontally scrollable, report no
        // offset (null).
        if (!(view instanceof TextView)) {
            return null;
        }
        TextView textView = (TextView) view;
        if (!isHorizontallyScrollable(textView)) {
            return null;
        }
        return new Point(textView.getScrollX(), textView.getScrollY());
    }

    @Override
    public final boolean hasNoDrawable(View view) {
        // True only when the superclass reports no drawable and the view is a TextView with at
        // least one non-null, non-animated compound drawable; every other case returns false.
        boolean hasNoDrawable = super.hasNoDrawable(view);
        boolean z = false;
        if (!hasNoDrawable || !(view instanceof TextView)) {
            return false;
        }
        boolean z2 = false;
        for (Drawable drawable : ((TextView) view).getCompoundDrawables()) {
            if ((drawable == null || !DrawableColorSampler.isStaticDrawable(drawable)) ? false : true) {
                z2 = true;
            }
        }
        if (z2) {
            z = true;
        }

        return z;
    }

    @Override
    public SnapshotNode.ViewRole getClickableType(View view) {
        // Clickable text views are reported as buttons, all others as text.
        return view.isClickable() ? SnapshotNode.ViewRole.BUTTON : SnapshotNode.ViewRole.TEXT;
    }

    public final void addTextLayoutBounds(TextView textView, Layout layout, List<SnapshotDrawable> list) {
        // Horizontal scroll is subtracted so the rects match what is on screen; when the text is
        // not scrollable, the scroll position is ignored.
        int scrollX = isHorizontallyScrollable(textView) ? textView.getScrollX() : 0;
        int compoundPaddingLeft = textView.getCompoundPaddingLeft() - scrollX;
        IntRef intRef = new IntRef();
        intRef.element = textView.getCompoundPaddingTop();
        // 0 means vertically centered text, 64 bottom-aligned text; anything else stays at the top
        int gravity = textView.getGravity() & 96;
        if (gravity != 0) {
            if (gravity == 64) {
                // Example: height 200, compound paddings 10 and 10 and layout height 60 give a top
                // of 10 + 120 = 130 for bottom gravity, or 10 + 60 = 70 when centred.
                intRef.element += (((textView.getHeight() - textView.getCompoundPaddingTop()) - textView.getCompoundPaddingBottom()) - layout.getHeight());
            }
        } else {
            intRef.element += (((textView.getHeight() - textView.getCompoundPaddingTop()) - textView.getCompoundPaddingBottom()) - layout.getHeight()) / 2;
        }

        // The offsetter reads intRef as each rect arrives, so the gravity adjustment above must be
        // done before this call.
        TextLayoutUtilsKt.emitTextRects(layout, textView.getMaxLines(), new TextLineOffsetter(compoundPaddingLeft, intRef, list));
    }

    public final boolean isHorizontallyScrollable(TextView textView) {
        boolean z;
        if (Build.VERSION.SDK_INT >= 29) {
            z = textView.isHorizontallyScrollable();
        } else {
            // Older versions are detected by the very wide layout used for horizontal scrolling
            Layout layout = textView.getLayout();
            z = layout != null && layout.getWidth() == 1048576;
        }
        return z;
    }
}
