/*
 * Holds two ConstraintLayouts and a variant chosen by the caller; getRoot returns firstLayout
 * whatever the variant.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class PairLayoutBinding
implements ViewBinding {
    public final ConstraintLayout firstLayout;
    public final ConstraintLayout secondLayout;
    public final int variant;

    /**
     * The caller may pass the same layout twice, as ToolbarScreenBinding.bind does with its
     * no-data layout, leaving both fields on one view.
     */
    public PairLayoutBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, int n) {
        this.variant = n;
        this.firstLayout = constraintLayout;
        this.secondLayout = constraintLayout2;
    }

    @Override
    public View getRoot() {
        // The nested switches return firstLayout on every path, including case 0 falling out to
        // the returns below, so secondLayout is never the root.
        switch (this.variant) {
            default: {
                switch (this.variant) {
                    default: {
                        return this.firstLayout;
                    }
                    case 0: 
                }
                return this.firstLayout;
            }
            case 0: 
        }
        switch (this.variant) {
            default: {
                return this.firstLayout;
            }
            case 0: 
        }
        return this.firstLayout;
    }
}
