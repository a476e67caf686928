/*
 * Handles install-state updates from the activity's app update manager, reading installStatus()
 * once per update and branching on its value. The NavigationActivity is fixed at construction.
 * Both it and the state must be non-null, because the Kotlin parameter checks throw before the
 * status is read.
 */
package app.navigation.listeners;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.quameno.framework.presentation.ui.navigation.NavigationActivity;

import kotlin.jvm.internal.Intrinsics;

public final class InstallStateListener implements InstallStateUpdatedListener {
    public final NavigationActivity activity;

    public InstallStateListener(NavigationActivity navigationActivity) {
        this.activity = navigationActivity;
    }

    /**
     * Status 4 unregisters the activity's install-state listener from the update manager and
     * ignores any exception. Status 11 shows the update success message. All other statuses do
     * nothing.
     */
    @Override
    public final void onStateUpdate(InstallState obj) {
        NavigationActivity activity = this.activity;
        InstallState installState = obj;
        int state = NavigationActivity.INITIAL_STATE2;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(installState, "installState");
        int status = installState.installStatus();
        if (status == 4) {
            try {
                // Any exception from getting the manager or unregistering is swallowed, so status
                // 4 never makes the callback fail.
                activity.getAppUpdateManager().unregisterListener(activity.getInstallStateUpdatedListener());
            } catch (Exception ignored) {
            }
        } else if (status == 11) {
            activity.showAppUpdateSuccessMessage();
        }
    }
}
