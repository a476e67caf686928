/*
 * Small Rect helpers: shrink a rect in place by per-side amounts, intersect a copy with an
 * optional second rect, and convert to RectF.
 */
package app.core;

import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.TypedValue;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class RectUtils {
    
    /**
     * Two dp in pixels, computed once from system metrics and truncated: density 2.75 gives 5.5,
     * stored as 5.
     */
    public static final int TWO_DP_PX = (int) TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        2f,
        Resources.getSystem().getDisplayMetrics()
    );
    
    /**
     * Negative amounts grow the rect instead.
     */
    public static final void inset(Rect rect, int i, int i2, int i3, int i4) {
        rect.left += i;
        rect.top += i2;
        rect.right -= i3;
        rect.bottom -= i4;
    }
    
    public static final Rect intersectOrNull(Rect rect, Rect rect2) {
        Rect rect3 = new Rect(rect);
        // A null rect2 returns an unclipped copy, and no overlap returns null; the inputs are left
        // unchanged.
        return ((rect2 == null) ? false : !rect3.intersect(rect2)) ? null : rect3;
    }
    
    @NotNull
    public static final RectF toRectF(@NotNull Rect rect) {
        Intrinsics.checkNotNullParameter(rect, "<this>");
        return new RectF(rect);
    }
    
}
