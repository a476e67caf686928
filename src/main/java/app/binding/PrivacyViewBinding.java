/*
 * Binds one of two small layouts. inflate builds frag_privacy_view and needs a privacyText
 * TextView under a ConstraintLayout root, giving variant 0. bind wraps an existing LinearLayout
 * that must contain a shimmerAnimation view, giving variant 2. Both throw a NullPointerException
 * naming the missing id, and getRoot casts rootView back according to variant.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.quameno.R;
import com.quameno.framework.util.CustomSnackbarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PrivacyViewBinding
implements ViewBinding {
    public final Object rootView;
    public final Object secondaryView;
    public final int variant;

    public PrivacyViewBinding(ConstraintLayout constraintLayout, TextView textView) {
        this.variant = 0;
        this.rootView = constraintLayout;
        this.secondaryView = textView;
    }

    public PrivacyViewBinding(LinearLayout linearLayout, ShimmerFrameLayout shimmerFrameLayout) {
        this.variant = 2;
        this.rootView = linearLayout;
        this.secondaryView = shimmerFrameLayout;
    }

    /**
     * The view itself must be a LinearLayout, or the cast in the return throws ClassCastException.
     */
    public static PrivacyViewBinding bind(View view) {
        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout)ViewBindings.findChildViewById(view, R.id.shimmerAnimation);
        if (shimmerFrameLayout == null) {
            String resourceName = view.getResources().getResourceName(R.id.shimmerAnimation);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new PrivacyViewBinding((LinearLayout)view, shimmerFrameLayout);
    }

    public static PrivacyViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean bl) {
        // Inflated with attachToRoot false so the parent only supplies layout params; the view is
        // added by hand only when bl is true, which then needs a non-null viewGroup.
        View view = layoutInflater.inflate(R.layout.frag_privacy_view, viewGroup, false);
        if (bl) {
            viewGroup.addView(view);
        }
        TextView textView = (TextView)ViewBindings.findChildViewById(view, R.id.privacyText);
        if (textView == null) {
            String resourceName = view.getResources().getResourceName(R.id.privacyText);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new PrivacyViewBinding((ConstraintLayout)view, textView);
    }

    @Override
    public View getRoot() {
        // Variant 0 falls out of the switch to the ConstraintLayout cast, 2 takes the default
        // LinearLayout cast, and 1 casts to CustomSnackbarView.
        switch (this.variant) {
            default: {
                return (LinearLayout)this.rootView;
            }
            case 1: {
                return (CustomSnackbarView)this.rootView;
            }
            case 0: 
        }
        return (ConstraintLayout)this.rootView;
    }
}
