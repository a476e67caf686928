/*
 * Binds layout_shimmer's LinearLayout root and the ShimmerFrameLayout inside it. bind requires
 * R.id.shimmerAnimation below the root and throws with that ID's resource name if it is absent.
 * ActivityMyRewardBinding builds one from its placeholder view.
 */
package com.quameno.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.quameno.R;

/**
 * View binding of layout_shimmer (the loading placeholder shown while a list loads).
 */
public final class LayoutShimmerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  private LayoutShimmerBinding(@NonNull LinearLayout rootView,
      @NonNull ShimmerFrameLayout shimmerContainer) {
    this.rootView = rootView;
    this.shimmerContainer = shimmerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShimmerBinding bind(@NonNull View rootView) {
    // The field is named shimmerContainer but is looked up by R.id.shimmerAnimation.
    ShimmerFrameLayout shimmerContainer = ViewBindings.findChildViewById(rootView, R.id.shimmerAnimation);
    if (shimmerContainer == null) {
      String missingId = rootView.getResources().getResourceName(R.id.shimmerAnimation);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast fails with ClassCastException if the given root is not a LinearLayout.
    return new LayoutShimmerBinding((LinearLayout) rootView, shimmerContainer);
  }
}
