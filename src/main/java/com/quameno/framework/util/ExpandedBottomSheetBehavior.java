package com.quameno.framework.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Before each layout pass, clears the properties chosen by the save flags, then lets the standard
 * bottom sheet layout run.
 */
public class ExpandedBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    public ExpandedBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        new BottomSheetBehavior.SavedState(View.BaseSavedState.EMPTY_STATE, this);
        int saveFlags = getSaveFlags();

        // Reset the properties selected by the save flags (-1 selects all of them)
        if (saveFlags != 0)
        {
            // -1 has every bit set, so it passes each check; a value of 5 clears only the peek height and hideable.
            if (saveFlags == -1 || (saveFlags & 1) == 1) {
                setPeekHeight(0);
            }
            if (saveFlags == -1 || (saveFlags & 2) == 2) {
                setFitToContents(false);
            }
            if (saveFlags == -1 || (saveFlags & 4) == 4) {
                setHideable(false);
            }
            if (saveFlags == -1 || (saveFlags & 8) == 8) {
                setSkipCollapsed(false);
            }
        }

        setState(STATE_EXPANDED);
        super.onLayoutChild(parent, child, layoutDirection);

        // Returning true tells CoordinatorLayout the child is already laid out, whatever super
        // returned.
        return true;
    }
}
