/*
 * Holds the views of the main container layout: ten FrameLayouts, a scroll container, a bottom
 * LinearLayout, and nested bindings for the included pair and privacy layouts. The constructor
 * stores them once, and getRoot returns the ConstraintLayout root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

public final class MainContainerBinding
implements ViewBinding {
    /**
     * The ordinal names count stored frames, not constructor arguments: firstFrame to tenthFrame
     * take FrameLayout arguments 1, 2, 5, 6, 7, 9, 11, 12, 13 and 14.
     */
    public final FrameLayout firstFrame;
    public final FrameLayout secondFrame;
    public final FrameLayout thirdFrame;
    public final FrameLayout fourthFrame;
    public final FrameLayout fifthFrame;
    public final FrameLayout sixthFrame;
    public final FrameLayout seventhFrame;
    public final FrameLayout eighthFrame;
    public final FrameLayout ninthFrame;
    public final FrameLayout tenthFrame;
    public final ConstraintLayout rootLayout;
    public final PairLayoutBinding topLayout;
    public final NestedScrollView scrollContainer;
    public final LinearLayout bottomBar;
    public final PrivacyViewBinding privacyHolder;

    /**
     * FrameLayout arguments 3, 4, 8 and 10 are taken but not stored, so no field reaches those
     * views.
     */
    public MainContainerBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3, FrameLayout frameLayout4, FrameLayout frameLayout5, PairLayoutBinding pairLayoutBinding, PrivacyViewBinding privacyViewBinding, FrameLayout frameLayout6, FrameLayout frameLayout7, FrameLayout frameLayout8, FrameLayout frameLayout9, FrameLayout frameLayout10, FrameLayout frameLayout11, NestedScrollView nestedScrollView, FrameLayout frameLayout12, FrameLayout frameLayout13, FrameLayout frameLayout14, LinearLayout linearLayout) {
        this.rootLayout = constraintLayout;
        this.firstFrame = frameLayout;
        this.secondFrame = frameLayout2;
        this.thirdFrame = frameLayout5;
        this.topLayout = pairLayoutBinding;
        this.privacyHolder = privacyViewBinding;
        this.fourthFrame = frameLayout6;
        this.fifthFrame = frameLayout7;
        this.sixthFrame = frameLayout9;
        this.seventhFrame = frameLayout11;
        this.scrollContainer = nestedScrollView;
        this.eighthFrame = frameLayout12;
        this.ninthFrame = frameLayout13;
        this.tenthFrame = frameLayout14;
        this.bottomBar = linearLayout;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
