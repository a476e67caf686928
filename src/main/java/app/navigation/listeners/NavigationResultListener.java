package app.navigation.listeners;

import com.quameno.framework.presentation.ui.navigation.NavigationActivity;

import java.util.Objects;

import app.common.CrashLogTree;
import app.util.CoreUtils;
import kotlin.jvm.internal.Intrinsics;

public final class NavigationResultListener implements q8.b_2 {
    public final int kind;
    public final NavigationActivity activity;

    public NavigationResultListener(NavigationActivity navigationActivity, int kind) {
        this.kind = kind;
        this.activity = navigationActivity;
    }

    /**
     * Kind 0 starts an update when the availability value a is 2. Any other kind checks an update
     * that is already under way.
     */
    @Override
    public final void c(Object obj) {
        switch (this.kind) {
            case 0: {
                NavigationActivity activity = this.activity;
                h8.a_2 appUpdateInfo = (h8.a_2) obj;
                int state = NavigationActivity.INITIAL_STATE2;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (appUpdateInfo.a == 2) {
                    Integer[] updateTypes = {0, 1};
                    // Tries type 0 before type 1 and starts the first one appUpdateInfo allows. If
                    // neither is allowed, nothing happens.
                    for (int index = 0; index < 2; index++) {
                        int intValue = updateTypes[index].intValue();
                        if (appUpdateInfo.a(h8.c_2.c(intValue)) != null) {
                            try {
                                activity.getAppUpdateManager().a(appUpdateInfo, intValue, activity, 1);
                                return;
                            } catch (Exception exception) {
                                // A failure is logged and ends the attempt. Type 1 is not tried
                                // after type 0 fails.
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
                h8.a_2 appUpdateInfo = (h8.a_2) obj;
                int state = NavigationActivity.INITIAL_STATE2;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Objects.requireNonNull(appUpdateInfo);
                // If type 0 is allowed, only an install status b of 11 shows the success message.
                // Otherwise, an availability value of 3 restarts the flow with type 1.
                if (appUpdateInfo.a(h8.c_2.c(0)) != null) {
                    if (appUpdateInfo.b == 11) {
                        activity.showAppUpdateSuccessMessage();
                        return;
                    }
                    return;
                } else if (appUpdateInfo.a == 3) {
                    activity.getAppUpdateManager().a(appUpdateInfo, 1, activity, 1);
                    return;
                } else {
                    return;
                }
            }
        }
    }
}
