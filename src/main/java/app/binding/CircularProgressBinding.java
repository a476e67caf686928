/*
 * Holds the views of a layout with a circular progress bar and a nested main-layout binding; the
 * constructor stores them once and getRoot hands back the ConstraintLayout root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.quameno.framework.util.RoundedView;

import androidx.viewbinding.ViewBinding;

public final class CircularProgressBinding
implements ViewBinding {
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final ConstraintLayout rootLayout;
    public final CircularProgressBar progressRing;
    public final MainLayoutBinding contentBinding;

    /**
     * The RoundedView argument is not stored; the ImageView arguments fill firstImage, secondImage
     * and thirdImage in the order given.
     */
    public CircularProgressBinding(ConstraintLayout constraintLayout, ImageView imageView, CircularProgressBar circularProgressBar, MainLayoutBinding mainLayoutBinding, ImageView imageView2, ImageView imageView3, RoundedView roundedView) {
        this.rootLayout = constraintLayout;
        this.firstImage = imageView;
        this.progressRing = circularProgressBar;
        this.contentBinding = mainLayoutBinding;
        this.secondImage = imageView2;
        this.thirdImage = imageView3;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
