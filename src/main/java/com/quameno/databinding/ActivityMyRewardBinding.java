/*
 * Binds activity_my_reward's LinearLayout root, its shimmer placeholder, its list and its
 * no-result text. bind checks the three IDs in turn and wraps the placeholder in
 * LayoutShimmerBinding. If one is absent, its exception names the first one missing. inflate
 * creates the layout without a parent and then binds it.
 */
package com.quameno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quameno.R;

/**
 * View binding of activity_my_reward (MyRewardActivity: all of the user's certificates).
 */
public final class ActivityMyRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final LayoutShimmerBinding shimmerLayout;
  @NonNull
  public final RecyclerView rewardRv;
  @NonNull
  public final TextView noRewardFoundTv;

  private ActivityMyRewardBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutShimmerBinding shimmerLayout, @NonNull RecyclerView rewardRv,
      @NonNull TextView noRewardFoundTv) {
    this.rootView = rootView;
    this.shimmerLayout = shimmerLayout;
    this.rewardRv = rewardRv;
    this.noRewardFoundTv = noRewardFoundTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is not attached, and the root's own layout_ attributes are not
    // turned into layout parameters.
    return bind(inflater.inflate(R.layout.activity_my_reward, null, false));
  }

  @NonNull
  public static ActivityMyRewardBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so when a lookup fails, the code after the nested
    // ifs reports that ID.
    int id = R.id.shimmerLayout;
    View shimmerLayout = ViewBindings.findChildViewById(rootView, id);
    if (shimmerLayout != null) {
      id = R.id.rewardRv;
      RecyclerView rewardRv = ViewBindings.findChildViewById(rootView, id);
      if (rewardRv != null) {
        id = R.id.noRewardFoundTv;
        TextView noRewardFoundTv = ViewBindings.findChildViewById(rootView, id);
        if (noRewardFoundTv != null) {
          // LayoutShimmerBinding.bind throws in turn if the placeholder lacks
          // R.id.shimmerAnimation.
          return new ActivityMyRewardBinding((LinearLayout) rootView,
              LayoutShimmerBinding.bind(shimmerLayout), rewardRv, noRewardFoundTv);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
