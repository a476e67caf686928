/*
 * Holds one of two list-item layouts, told apart by variant: the constructor taking a Button sets
 * 2, the one taking a RecyclerView sets 1. The shared Object fields hold whatever view type that
 * variant supplies, so a caller must check variant before casting. Both root getters return
 * rootLayout for every variant.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quameno.framework.util.RoundedView;

import androidx.viewbinding.ViewBinding;

public final class ListItemBinding
implements ViewBinding {
    /**
     * In field order, variant 1 stores a RecyclerView, ConstraintLayout, ImageView and three
     * TextViews. Variant 2 stores an ImageView, Button, ConstraintLayout, ImageView, RoundedView
     * and ImageButton.
     */
    public final Object listView;
    public final Object headerLayout;
    public final Object thumbImage;
    public final Object labelView;
    public final Object valueView;
    public final Object captionView;
    public final ConstraintLayout rootLayout;
    public final int variant;

    public ListItemBinding(ConstraintLayout constraintLayout, Button button, ImageView imageView, ConstraintLayout constraintLayout2, ImageView imageView2, RoundedView roundedView, ImageButton imageButton) {
        this.variant = 2;
        this.rootLayout = constraintLayout;
        this.headerLayout = button;
        this.listView = imageView;
        this.thumbImage = constraintLayout2;
        this.labelView = imageView2;
        this.valueView = roundedView;
        this.captionView = imageButton;
    }

    public ListItemBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView, ConstraintLayout constraintLayout2, TextView textView, TextView textView2, ImageView imageView, TextView textView3) {
        this.variant = 1;
        this.rootLayout = constraintLayout;
        this.listView = recyclerView;
        this.headerLayout = constraintLayout2;
        this.labelView = textView;
        this.valueView = textView2;
        this.thumbImage = imageView;
        this.captionView = textView3;
    }

    @Override
    public View getRoot() {
        // Every branch, including case 0 falling out of the switch, ends in getRootLayout, so the
        // variant never changes the result.
        switch (this.variant) {
            default: {
                return this.getRootLayout();
            }
            case 1: {
                return this.getRootLayout();
            }
            case 0: 
        }
        return this.getRootLayout();
    }

    public ConstraintLayout getRootLayout() {
        // Same shape as getRoot: all paths return rootLayout.
        switch (this.variant) {
            default: {
                return this.rootLayout;
            }
            case 1: {
                return this.rootLayout;
            }
            case 0: 
        }
        return this.rootLayout;
    }
}
