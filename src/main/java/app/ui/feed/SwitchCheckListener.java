/*
 * Handles switch toggles for two screens, picked by kind. Kinds 0 and 1 serve a
 * FeedFilterFragment. Each logs a Navigation analytics event, records whether videos are shown,
 * recolours the checked and unchecked labels, then builds a FeedQueryModel from the selected tab's
 * bucket and the filter switch and hands it to the fragment's listener. Kind 0 takes the video
 * flag from the toggled button itself, while kind 1 reads it from the fragment's video switch. Any
 * other kind serves a UserNotificationDialogFragment and sends the user to the app settings screen
 * when the switch is turned on.
 */
package app.ui.feed;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.quameno.R;
import com.quameno.business.domain.model.BucketList;
import com.quameno.framework.datasource.network.model.FeedQueryModel;

import app.certificate.UserNotificationDialogFragment;

import app.common.AnalyticsHelper;

import app.binding.FragmentProfileBinding;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Picks the branch in onCheckedChanged. It must be 0 or 1 when owner is a FeedFilterFragment,
     * since any other value casts owner to UserNotificationDialogFragment, which would throw
     * ClassCastException.
     */
    public final int kind;
    /**
     * The fragment whose state and views the handler reads and changes; its type must match kind.
     */
    public final Object owner;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Each case ends with return, so exactly one branch runs per toggle.
        switch (kind) {
            case 0: {
                final FeedFilterFragment feedFilterFragment = (FeedFilterFragment) this.owner;
                final int defaultFilterMode = FeedFilterFragment.DEFAULT_FILTER_MODE;
                // Fails at once with an exception if owner is null, before any analytics or UI
                // work.
                Intrinsics.checkNotNullParameter(feedFilterFragment, "this$0");
                final String navigation = "Navigation";
                final Bundle bundle = new Bundle();
                bundle.putString("app_version", "2.7.2");
                bundle.putString(navigation, "All Post");
                final FirebaseAnalytics appAnalytics2 = AnalyticsHelper.appAnalytics;
                // An unset analytics instance throws here, before showVideos or any label changes,
                // so that failure leaves the fragment untouched.
                if (appAnalytics2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appAnalytics");
                    throw null;
                }
                appAnalytics2.logEvent(navigation, bundle);
                // Kind 0 takes the flag from the button that fired, whichever switch that is.
                feedFilterFragment.showVideos = isChecked;
                // On: checked label purple, unchecked label gray. Off: checked label gray,
                // unchecked label black. requireActivity throws if the fragment has no activity.
                if (isChecked) {
                    // A null binding throws UninitializedPropertyAccessException here, after the
                    // event is logged and showVideos has already changed.
                    final FragmentProfileBinding mBinding5 = feedFilterFragment.binding;
                    if (mBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((TextView) mBinding5.checkedLabel).setTextColor(androidx.core.content.ContextCompat.getColor(feedFilterFragment.requireActivity(), R.color.text_color_purple));
                    final FragmentProfileBinding mBinding6 = feedFilterFragment.binding;
                    if (mBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((TextView) mBinding6.uncheckedLabel).setTextColor(androidx.core.content.ContextCompat.getColor(feedFilterFragment.requireActivity(), R.color.color_gray3));
                } else {
                    final FragmentProfileBinding mBinding7 = feedFilterFragment.binding;
                    if (mBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((TextView) mBinding7.checkedLabel).setTextColor(androidx.core.content.ContextCompat.getColor(feedFilterFragment.requireActivity(), R.color.color_gray3));
                    final FragmentProfileBinding mBinding8 = feedFilterFragment.binding;
                    if (mBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((TextView) mBinding8.uncheckedLabel).setTextColor(androidx.core.content.ContextCompat.getColor(feedFilterFragment.requireActivity(), R.color.text_color_black));
                }
                final ArrayList<BucketList> buckets2 = feedFilterFragment.buckets;
                // Without loaded buckets no query is sent, though showVideos and the label colours
                // have already changed.
                if (buckets2 != null) {
                    final FragmentProfileBinding mBinding9 = feedFilterFragment.binding;
                    if (mBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // The selected tab position is used as a bucket index, so tabs and buckets
                    // must line up; with no tab selected the position is -1 and get throws
                    // IndexOutOfBoundsException.
                    final BucketList bucketList2 = buckets2.get(((TabLayout) mBinding9.tabLayout).getSelectedTabPosition());
                    // A null entry at that index also skips the query.
                    if (bucketList2 != null) {
                        final FragmentProfileBinding mBinding10 = feedFilterFragment.binding;
                        if (mBinding10 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        FeedQueryModel feedQueryModel;
                        // Tab 0 sends an empty name instead of a display name; every other tab
                        // sends its bucket's display name.
                        if (((TabLayout) mBinding10.tabLayout).getSelectedTabPosition() == 0) {
                            final boolean showVideos = feedFilterFragment.showVideos;
                            final FragmentProfileBinding mBinding11 = feedFilterFragment.binding;
                            if (mBinding11 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            // Inverts the filter switch: off gives 1, on gives 0. Example: filter
                            // switch on, tab 0 selected and the toggled button turned on gives
                            // FeedQueryModel("", true, 0).
                            final int filterMode = !((Switch) mBinding11.filterSwitch).isChecked() ? 1 : 0;
                            feedQueryModel = new FeedQueryModel("", showVideos, filterMode);
                        } else {
                            final String displayName = bucketList2.getDisplay_name();
                            final boolean showVideos = feedFilterFragment.showVideos;
                            final FragmentProfileBinding mBinding11 = feedFilterFragment.binding;
                            if (mBinding11 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            final int filterMode = !((Switch) mBinding11.filterSwitch).isChecked() ? 1 : 0;
                            feedQueryModel = new FeedQueryModel(displayName, showVideos, filterMode);
                        }
                        final FeedFilterFragment.OnQueryChangedListener onQueryChangedListener2 = feedFilterFragment.listener;
                        // With no listener the built query is dropped.
                        if (onQueryChangedListener2 != null) {
                            onQueryChangedListener2.onQueryChanged(feedQueryModel);
                        }
                    }
                }
                return;
            }
            // Same flow as kind 0, but showVideos is read from videoSwitch, while isChecked, the
            // state of the button that fired, still picks the label colours.
            case 1: {
                final FeedFilterFragment feedFilterFragment2 = (FeedFilterFragment) this.owner;
                final int defaultFilterMode2 = FeedFilterFragment.DEFAULT_FILTER_MODE;
                Intrinsics.checkNotNullParameter(feedFilterFragment2, "this$0");
                final String navigation2 = "Navigation";
                final Bundle bundle2 = new Bundle();
                bundle2.putString("app_version", "2.7.2");
                bundle2.putString(navigation2, "All Post");
                final FirebaseAnalytics appAnalytics3 = AnalyticsHelper.appAnalytics;
                // As in kind 0, a missing analytics instance throws before any fragment state
                // changes.
                if (appAnalytics3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appAnalytics");
                    throw null;
                }
                appAnalytics3.logEvent(navigation2, bundle2);
                final FragmentProfileBinding mBinding10 = feedFilterFragment2.binding;
                if (mBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // Example: video switch on and toggled button off gives showVideos true, while the
                // labels take their off colours.
                feedFilterFragment2.showVideos = ((Switch) mBinding10.videoSwitch).isChecked();
                if (isChecked) {
                    final FragmentProfileBinding mBinding11 = feedFilterFragment2.binding;
                    if (mBinding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((TextView) mBinding11.checkedLabel).setTextColor(androidx.core.content.ContextCompat.getColor(feedFilterFragment2.requireActivity(), R.color.text_color_purple));
                    final FragmentProfileBinding mBinding12 = feedFilterFragment2.binding;
                    if (mBinding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((TextView) mBinding12.uncheckedLabel).setTextColor(androidx.core.content.ContextCompat.getColor(feedFilterFragment2.requireActivity(), R.color.color_gray3));
                } else {
                    final FragmentProfileBinding mBinding13 = feedFilterFragment2.binding;
                    if (mBinding13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((TextView) mBinding13.checkedLabel).setTextColor(androidx.core.content.ContextCompat.getColor(feedFilterFragment2.requireActivity(), R.color.color_gray3));
                    final FragmentProfileBinding mBinding14 = feedFilterFragment2.binding;
                    if (mBinding14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((TextView) mBinding14.uncheckedLabel).setTextColor(androidx.core.content.ContextCompat.getColor(feedFilterFragment2.requireActivity(), R.color.text_color_black));
                }
                final ArrayList<BucketList> buckets3 = feedFilterFragment2.buckets;
                if (buckets3 != null) {
                    final FragmentProfileBinding mBinding15 = feedFilterFragment2.binding;
                    if (mBinding15 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // Same index rule as kind 0: the selected tab position must be a valid index
                    // into buckets.
                    final BucketList bucketList3 = buckets3.get(((TabLayout) mBinding15.tabLayout).getSelectedTabPosition());
                    if (bucketList3 != null) {
                        final FragmentProfileBinding mBinding16 = feedFilterFragment2.binding;
                        if (mBinding16 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        FeedQueryModel feedQueryModel2;
                        // Kind 1 likewise sends an empty name on tab 0.
                        if (((TabLayout) mBinding16.tabLayout).getSelectedTabPosition() == 0) {
                            final boolean showVideos = feedFilterFragment2.showVideos;
                            final FragmentProfileBinding mBinding17 = feedFilterFragment2.binding;
                            if (mBinding17 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            final int filterMode = !((Switch) mBinding17.filterSwitch).isChecked() ? 1 : 0;
                            feedQueryModel2 = new FeedQueryModel("", showVideos, filterMode);
                        } else {
                            final String displayName = bucketList3.getDisplay_name();
                            final FragmentProfileBinding mBinding17 = feedFilterFragment2.binding;
                            if (mBinding17 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            // Same value as the showVideos set above, since both read videoSwitch
                            // within this call.
                            final boolean videoChecked = ((Switch) mBinding17.videoSwitch).isChecked();
                            final FragmentProfileBinding mBinding18 = feedFilterFragment2.binding;
                            if (mBinding18 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            // Inverted as in kind 0: filter switch off gives 1, on gives 0.
                            final int filterMode = !((Switch) mBinding18.filterSwitch).isChecked() ? 1 : 0;
                            feedQueryModel2 = new FeedQueryModel(displayName, videoChecked, filterMode);
                        }
                        final FeedFilterFragment.OnQueryChangedListener onQueryChangedListener3 = feedFilterFragment2.listener;
                        // The query reaches the listener only when buckets, the indexed bucket and
                        // the listener are all non-null.
                        if (onQueryChangedListener3 != null) {
                            onQueryChangedListener3.onQueryChanged(feedQueryModel2);
                        }
                    }
                }
                return;
            }
            // Kind 2, or any value other than 0 and 1, lands here and treats owner as the
            // notification dialog.
            default: {
                final UserNotificationDialogFragment userNotificationDialogFragment = (UserNotificationDialogFragment) this.owner;
                final int defaultValue = UserNotificationDialogFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(userNotificationDialogFragment, "this$0");
                // Turning the switch off does nothing.
                if (isChecked) {
                    // Any exception from starting the activity or from dismissing is swallowed, so
                    // the dialog can stay open with the switch on.
                    try {
                        // Skips when the fragment is detached, not added or being removed, where
                        // starting an activity from it would fail, and also when isSubscribed is
                        // already true.
                        if (userNotificationDialogFragment.isDetached() || !userNotificationDialogFragment.isAdded() || userNotificationDialogFragment.isRemoving() || userNotificationDialogFragment.isSubscribed) {
                            return;
                        }
                        // Opens the system application settings screen with request code 0, which
                        // arrives in the fragment's onActivityResult, then closes the dialog.
                        userNotificationDialogFragment.startActivityForResult(new Intent("android.settings.APPLICATION_SETTINGS"), 0);
                        userNotificationDialogFragment.dismiss();
                    } catch (Exception e) {

                    }
                }
                return;
            }
        }
    }

    /**
     * Always kind 2, which routes every toggle to the dialog branch.
     */
    public SwitchCheckListener(UserNotificationDialogFragment userNotificationDialogFragment) {
        this.kind = 2;
        this.owner = (Object) userNotificationDialogFragment;
    }

    /**
     * kind must be 0 or 1 here; see the kind field.
     */
    public SwitchCheckListener(FeedFilterFragment feedFilterFragment, int kind) {
        this.kind = kind;
        this.owner = (Object) feedFilterFragment;
    }
}
