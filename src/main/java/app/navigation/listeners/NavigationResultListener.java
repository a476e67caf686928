/*
 * Receives the AppUpdateInfo from a successful update-info request and acts on it for a
 * NavigationActivity, with the branch chosen by the kind fixed at construction. Kind 0 decides
 * whether to begin an update flow, and other kinds check a flow already under way. Both paths
 * start flows through the activity's app update manager with request code 1. A null info fails
 * with NullPointerException before any update decision is made.
 */
package app.navigation.listeners;

import android.content.IntentSender;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.quameno.framework.presentation.ui.navigation.NavigationActivity;

import java.util.Objects;

import app.common.CrashLogTree;
import app.util.CoreUtils;
import kotlin.jvm.internal.Intrinsics;

public final class NavigationResultListener implements OnSuccessListener<AppUpdateInfo> {
    public final int kind;
    public final NavigationActivity activity;

    public NavigationResultListener(NavigationActivity navigationActivity, int kind) {
        this.kind = kind;
        this.activity = navigationActivity;
    }

    /**
     * Kind 0 starts an update when the update availability is 2. Any other kind checks an update
     * that is already under way.
     */
    @Override
    public final void onSuccess(AppUpdateInfo obj) {
        switch (this.kind) {
            case 0: {
                NavigationActivity activity = this.activity;
                AppUpdateInfo appUpdateInfo = obj;
                int state = NavigationActivity.INITIAL_STATE2;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (appUpdateInfo.updateAvailability() == 2) {
                    // Type 0 is tried before type 1, so when both are allowed only type 0 is
                    // started. The loop returns at the first allowed type whether the start
                    // succeeds or throws. If neither type is allowed, nothing happens.
                    Integer[] updateTypes = {0, 1};
                    for (int index = 0; index < 2; index++) {
                        int intValue = updateTypes[index].intValue();
                        if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(intValue))) {
                            try {
                                activity.getAppUpdateManager().startUpdateFlowForResult(appUpdateInfo, intValue, activity, 1);
                                return;
                            } catch (Exception exception) {
                                // A failed start is logged with the activity's simple class name
                                // as the tag and is not retried with the other type.
                                new CrashLogTree().logError(CoreUtils.getSimpleClassName(activity),
                                        "exception == " + exception, exception);
                                return;
                            }
                        }
                    }
                    return;
                }
                return;
            }
            default: {
                NavigationActivity activity = this.activity;
                AppUpdateInfo appUpdateInfo = obj;
                int state = NavigationActivity.INITIAL_STATE2;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A null info throws NullPointerException here, before either check runs.
                Objects.requireNonNull(appUpdateInfo);
                // If type 0 is allowed, only an install status of 11 shows the success message.
                // Otherwise, an availability value of 3 restarts the flow with type 1.
                if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(0))) {
                    if (appUpdateInfo.installStatus() == 11) {
                        activity.showAppUpdateSuccessMessage();
                        return;
                    }
                    return;
                } else if (appUpdateInfo.updateAvailability() == 3) {
                    try {
                        // Only SendIntentException is caught here, and it is ignored, so this kind
                        // gives no feedback when the start fails. Any other exception reaches the
                        // caller.
                        activity.getAppUpdateManager().startUpdateFlowForResult(appUpdateInfo, 1, activity, 1);
                    } catch (IntentSender.SendIntentException ignored) {
                    }
                    return;
                } else {
                    return;
                }
            }
        }
    }
}
