/*
 * Reports HorizontalScrollView for variant 1 and GridView for 0 or any other value, with scroll
 * offsets handled per variant.
 */
package app.paint;

import android.graphics.Point;
import android.view.View;
import android.widget.GridView;
import android.widget.HorizontalScrollView;

import app.snapshot.core.ViewGroupMatcher;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public class ScrollableViewProbe extends ViewGroupMatcher {
    public final int variant;
    public final KClass<?> scrollableType;

    public ScrollableViewProbe(int i) {
        this.variant = i;
        switch (i) {
            case 1:
                this.scrollableType = Reflection.getOrCreateKotlinClass(HorizontalScrollView.class);
                return;
            default:
                this.scrollableType = Reflection.getOrCreateKotlinClass(GridView.class);
                return;
        }
    }

    @Override
    public KClass getViewClass() {
        // Both branches return the class chosen in the constructor.
        switch (this.variant) {
            case 0:
                return this.scrollableType;
            default:
                return this.scrollableType;
        }
    }

    @Override
    public Point getScrollOffset(View view) {
        // Variant 1 reads the view's own scroll position; for example, scrolled 240 pixels right
        // gives (240, 0). Every other variant uses ViewGroupMatcher's offset.
        switch (this.variant) {
            case 1:
                return new Point(view.getScrollX(), view.getScrollY());
            default:
                return super.getScrollOffset(view);
        }
    }
}
