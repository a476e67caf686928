/*
 * Holds one of two profile layouts, marked by variant: the constructor that starts with a
 * RecyclerView sets 0, the one that starts with RelativeLayouts sets 1. Only titleView,
 * subtitleView, avatarImage, badgeImage and rootLayout get the same view type from both, so they
 * are typed. The other fields are Object because each variant puts a different type in them. Both
 * root getters return rootLayout on every path.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ProfileBinding
implements ViewBinding {
    /**
     * ConstraintLayout in variant 0, RelativeLayout in variant 1.
     */
    public final Object bodySection;
    /**
     * TextView in variant 0, RelativeLayout in variant 1; actionSection follows the same pattern.
     */
    public final Object footerSection;
    public final Object actionSection;
    /**
     * TextView in variant 0, ImageView in variant 1; iconImage follows the same pattern.
     */
    public final Object statusImage;
    public final Object iconImage;
    /**
     * CardView in variant 0, ImageView in variant 1 for cardOne and cardTwo; cardThree is a
     * CardView or a RelativeLayout.
     */
    public final Object cardOne;
    public final Object cardTwo;
    public final Object cardThree;
    /**
     * CardView in variant 0, ImageView in variant 1; starImage follows the same pattern.
     */
    public final Object progressImage;
    public final Object starImage;
    /**
     * EditText in variant 0, RelativeLayout in variant 1.
     */
    public final Object divider;
    /**
     * NestedScrollView in variant 0, ImageView in variant 1.
     */
    public final Object bannerImage;
    public final TextView titleView;
    public final TextView subtitleView;
    /**
     * ConstraintLayout in variant 0, RelativeLayout in variant 1.
     */
    public final Object headerSection;
    /**
     * RecyclerView in variant 0, RelativeLayout in variant 1.
     */
    public final Object listView;
    public final ImageView avatarImage;
    public final ImageView badgeImage;
    public final ConstraintLayout rootLayout;
    public final int variant;

    /**
     * The textView, constraintLayout2 and textView3 arguments are not stored; titleView takes
     * textView2 and subtitleView takes textView4.
     */
    public ProfileBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView, TextView textView, ConstraintLayout constraintLayout2, TextView textView2, CardView cardView, CardView cardView2, TextView textView3, ImageView imageView, TextView textView4, TextView textView5, ConstraintLayout constraintLayout3, TextView textView6, EditText editText, ImageView imageView2, ConstraintLayout constraintLayout4, NestedScrollView nestedScrollView, CardView cardView3, TextView textView7, TextView textView8, CardView cardView4, CardView cardView5) {
        this.variant = 0;
        this.rootLayout = constraintLayout;
        this.listView = recyclerView;
        this.titleView = textView2;
        this.cardOne = cardView;
        this.cardTwo = cardView2;
        this.avatarImage = imageView;
        this.subtitleView = textView4;
        this.footerSection = textView5;
        this.headerSection = constraintLayout3;
        this.actionSection = textView6;
        this.divider = editText;
        this.badgeImage = imageView2;
        this.bodySection = constraintLayout4;
        this.bannerImage = nestedScrollView;
        this.cardThree = cardView3;
        this.statusImage = textView7;
        this.iconImage = textView8;
        this.progressImage = cardView4;
        this.starImage = cardView5;
    }

    /**
     * The textView, textView3 and constraintLayout2 arguments are not stored; titleView takes
     * textView2 and subtitleView takes textView4.
     */
    public ProfileBinding(ConstraintLayout constraintLayout, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4, ImageView imageView, ImageView imageView2, RelativeLayout relativeLayout5, ImageView imageView3, TextView textView, ImageView imageView4, ImageView imageView5, ImageView imageView6, RelativeLayout relativeLayout6, TextView textView2, ImageView imageView7, ImageView imageView8, RelativeLayout relativeLayout7, ImageView imageView9, TextView textView3, ConstraintLayout constraintLayout2, TextView textView4) {
        this.variant = 1;
        this.rootLayout = constraintLayout;
        this.headerSection = relativeLayout;
        this.bodySection = relativeLayout2;
        this.listView = relativeLayout3;
        this.footerSection = relativeLayout4;
        this.avatarImage = imageView;
        this.badgeImage = imageView2;
        this.actionSection = relativeLayout5;
        this.statusImage = imageView3;
        this.iconImage = imageView4;
        this.cardOne = imageView5;
        this.cardTwo = imageView6;
        this.cardThree = relativeLayout6;
        this.titleView = textView2;
        this.progressImage = imageView7;
        this.starImage = imageView8;
        this.divider = relativeLayout7;
        this.bannerImage = imageView9;
        this.subtitleView = textView4;
    }

    @Override
    public View getRoot() {
        // Both the default path and case 0 falling out return getRootLayout.
        switch (this.variant) {
            default: {
                return this.getRootLayout();
            }
            case 0: 
        }
        return this.getRootLayout();
    }

    public ConstraintLayout getRootLayout() {
        switch (this.variant) {
            default: {
                return this.rootLayout;
            }
            case 0: 
        }
        return this.rootLayout;
    }
}
