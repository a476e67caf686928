/*
 * Observes two kinds of LiveData values for a NavigationActivity, chosen by the kind passed at
 * construction. Kind 0 takes a Result2 whose success payload is an UpdateUserProfile. A success
 * with status 200 logs the MoE user out, clears the stored session preferences and starts a new
 * NavigationActivity. An error or a non-200 status shows the logout failure message. Any other
 * kind takes a Boolean and, on TRUE, resets visibleState and hides the audio player.
 */
package app.navigation.listeners;

import android.content.Intent;

import androidx.lifecycle.Observer;

import app.common.Analytics;
import app.result.Result2;

import com.quameno.framework.datasource.network.model.UpdateUserProfile;
import com.quameno.framework.presentation.ui.navigation.NavigationActivity;
import com.moe.pushlibrary.MoEHelper;

import analytics.UserPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationObserver implements Observer {
    public final int kind;
    public final NavigationActivity activity;

    public NavigationObserver(NavigationActivity navigationActivity, int kind) {
        this.kind = kind;
        this.activity = navigationActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                NavigationActivity activity = this.activity;
                Result2 result = (Result2) obj;
                int state = NavigationActivity.INITIAL_STATE2;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (result instanceof Result2.Success) {
                    // Any status other than 200, such as 500, shows the failure message and leaves
                    // the stored preferences as they were.
                    if (((UpdateUserProfile) ((Result2.Success) result).data).getStatus() != 200) {
                        activity.showLogoutFailedMessage();
                        return;
                    }
                    MoEHelper moEHelper = Analytics.appAnalytics;
                    if (moEHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("appAnalytics");
                        throw null;
                    }
                    // MoE's logout runs before the local session is cleared.
                    moEHelper.logoutUser();
                    // All five preference writes happen before the restart below. When the new
                    // activity is started, the token is null, the id, name and image are empty
                    // strings, and IS_LOGGEDIN is FALSE.
                    UserPreferences.PreferenceKey.TOKEN.putString(null);
                    UserPreferences.PreferenceKey.USER_ID.putString("");
                    UserPreferences.PreferenceKey.NAME.putString("");
                    UserPreferences.PreferenceKey.PROFILE_IMAGE.putString("");
                    UserPreferences.PreferenceKey.IS_LOGGEDIN.putBoolean(Boolean.FALSE);
                    Intent intent = new Intent(activity, NavigationActivity.class);
                    intent.setFlags(268468224);
                    activity.startActivity(intent);
                    return;
                } else if (result instanceof Result2.Error) {
                    activity.showLogoutFailedMessage();
                    return;
                } else if (result instanceof Result2.Loading) {
                    return;
                } else {
                    return;
                }
            }
            default: {
                NavigationActivity activity = this.activity;
                Boolean bool = (Boolean) obj;
                int state = NavigationActivity.INITIAL_STATE2;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Only TRUE acts; FALSE and null are ignored. visibleState is written back to FALSE
                // before the player is hidden.
                if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
                    activity.getNavigationViewModel().getVisibleState().setValue(Boolean.FALSE);
                    activity.hideAudioPlayer();
                    return;
                }
                return;
            }
        }
    }
}
