/*
 * Binds the VIP page through inflate alone: it creates fragment_vip_complete_user, and the private
 * constructor fills the fields, building five holders for the placeholder, the empty state, the
 * header, the achievements and the level ladder. Every lookup, including those inside the holders,
 * is a findViewById from the same page root, so IDs must be unique across the whole layout. No
 * lookup is checked, and an absent ID leaves its field null rather than throwing as the other
 * bindings' bind methods do.
 */
package com.quameno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.quameno.R;

/**
 * View binding of fragment_vip_complete_user (the VIP page of a user with a complete profile):
 * header, tier cards, achievements, level ladder, the rewards section and the FAQ.
 */
public final class FragmentVipCompleteUserBinding implements ViewBinding {
  @NonNull
  private final View rootView;
  /**
   * The placeholder's root is the ShimmerFrameLayout with ID shimmerVip. The assignment casts
   * findViewById's result, so a view of another type at that ID throws ClassCastException during
   * construction.
   */
  @NonNull
  public final Shimmer shimmerVip;
  @NonNull
  public final NoData layoutNoData;
  @NonNull
  public final NestedScrollView nestedScrollView;
  @NonNull
  public final RecyclerView userTierRv;
  @NonNull
  public final ProfileHeader profileHeaderLayout;
  @NonNull
  public final Achievement profileAchievementView;
  @NonNull
  public final LevelView quameNoLevelView;
  @NonNull
  public final TextView upgradeLevelTitle;
  @NonNull
  public final TextView upgradeLevelSummary;

  /** The loading placeholder. */
  public static final class Shimmer {
    @NonNull
    public final ShimmerFrameLayout root;

    /**
     * v is the page root, not a sub-layout, so R.id.shimmerVip is found wherever it sits in the
     * page.
     */
    Shimmer(View v) {
      root = v.findViewById(R.id.shimmerVip);
    }
  }

  /** Shown when there is nothing to show. */
  public static final class NoData {
    @NonNull
    public final View root;

    NoData(View v) {
      root = v.findViewById(R.id.layout_no_data);
    }
  }

  /** Picture, name, tier badges and tier progress. */
  public static final class ProfileHeader {
    public final ImageView userImageView;
    public final TextView userName;
    public final ImageView userTierIv;
    public final ImageView userTier2Iv;
    public final TextView userTierDesc;
    public final TextView profileCompletionText;
    public final ProgressBar profileCompletionProgress;
    public final TextView progressText;
    public final TextView completeProfileText;

    /**
     * The IDs carry a vip prefix that the fields drop. profileCompletionText,
     * profileCompletionProgress and progressText read the vipTierProgress views, and
     * completeProfileText is R.id.vipMaintainText.
     */
    ProfileHeader(View v) {
      userImageView = v.findViewById(R.id.vipUserImageView);
      userName = v.findViewById(R.id.vipUserName);
      userTierIv = v.findViewById(R.id.vipUserTierIv);
      userTier2Iv = v.findViewById(R.id.vipUserTier2Iv);
      userTierDesc = v.findViewById(R.id.vipUserTierDesc);
      profileCompletionText = v.findViewById(R.id.vipTierProgressTitle);
      profileCompletionProgress = v.findViewById(R.id.vipTierProgress);
      progressText = v.findViewById(R.id.vipTierProgressText);
      completeProfileText = v.findViewById(R.id.vipMaintainText);
    }
  }

  /** Score, weekly score, rank and referrals. */
  public static final class Achievement {
    public final View contentLayout;
    public final View loadingLayout;
    public final TextView scoreTv;
    public final TextView weeklyScoreTv;
    public final TextView rankTv;
    public final TextView referralCountTv;

    /**
     * Each field is found from the page root, so a page without these IDs leaves them all null.
     */
    Achievement(View v) {
      contentLayout = v.findViewById(R.id.achievementContent);
      loadingLayout = v.findViewById(R.id.achievementLoading);
      scoreTv = v.findViewById(R.id.achievementScoreTv);
      weeklyScoreTv = v.findViewById(R.id.achievementWeeklyScoreTv);
      rankTv = v.findViewById(R.id.achievementRankTv);
      referralCountTv = v.findViewById(R.id.achievementReferralCountTv);
    }
  }

  /** The VIP / Superstar / Icon ladder. */
  public static final class LevelView {
    public final ImageView levelVipIv;
    public final ImageView levelSuperstarIv;
    public final ImageView levelIconIv;
    public final ImageView levelVipInactiveIv;
    public final ImageView levelSuperstarInactiveIv;
    public final ImageView levelIconInactiveIv;
    public final View levelVipRl;
    public final View levelSuperstarRv;
    public final View levelIconRv;
    public final ImageView levelVipStatusIv;
    public final ImageView levelSuperStatusIv;
    public final ImageView levelIconStatusIv;
    public final View dlVipToSuperstar;
    public final View dlSuperstarToIcon;
    public final View dlLockVipToSuperstar;
    public final View dlLockSuperstarToIcon;

    /**
     * Sixteen lookups. Each of the three levels gets an active image, an inactive image, a row
     * View and a status image, and four more Views start with dl.
     */
    LevelView(View v) {
      levelVipIv = v.findViewById(R.id.levelVipIv);
      levelSuperstarIv = v.findViewById(R.id.levelSuperstarIv);
      levelIconIv = v.findViewById(R.id.levelIconIv);
      levelVipInactiveIv = v.findViewById(R.id.levelVipInactiveIv);
      levelSuperstarInactiveIv = v.findViewById(R.id.levelSuperstarInactiveIv);
      levelIconInactiveIv = v.findViewById(R.id.levelIconInactiveIv);
      levelVipRl = v.findViewById(R.id.levelVipRl);
      levelSuperstarRv = v.findViewById(R.id.levelSuperstarRv);
      levelIconRv = v.findViewById(R.id.levelIconRv);
      levelVipStatusIv = v.findViewById(R.id.levelVipStatusIv);
      levelSuperStatusIv = v.findViewById(R.id.levelSuperStatusIv);
      levelIconStatusIv = v.findViewById(R.id.levelIconStatusIv);
      dlVipToSuperstar = v.findViewById(R.id.dlVipToSuperstar);
      dlSuperstarToIcon = v.findViewById(R.id.dlSuperstarToIcon);
      dlLockVipToSuperstar = v.findViewById(R.id.dlLockVipToSuperstar);
      dlLockSuperstarToIcon = v.findViewById(R.id.dlLockSuperstarToIcon);
    }
  }

  /**
   * The lookups are independent and all read the same root, so their order does not matter.
   */
  private FragmentVipCompleteUserBinding(@NonNull View rootView) {
    this.rootView = rootView;
    shimmerVip = new Shimmer(rootView);
    layoutNoData = new NoData(rootView);
    // The assignment casts, so a view of another type at R.id.vipNestedScrollView throws
    // ClassCastException.
    nestedScrollView = rootView.findViewById(R.id.vipNestedScrollView);
    userTierRv = rootView.findViewById(R.id.userTierRv);
    profileHeaderLayout = new ProfileHeader(rootView);
    profileAchievementView = new Achievement(rootView);
    quameNoLevelView = new LevelView(rootView);
    upgradeLevelTitle = rootView.findViewById(R.id.upgradeLevelTitle);
    upgradeLevelSummary = rootView.findViewById(R.id.upgradeLevelSummary);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is used to build layout parameters for the root and, when attachToParent is true, to
   * add the root to it. A null parent with attachToParent true throws NullPointerException at
   * addView.
   */
  @NonNull
  public static FragmentVipCompleteUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vip_complete_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // No existence check runs here, so a missing view never makes this throw.
    return new FragmentVipCompleteUserBinding(root);
  }
}
