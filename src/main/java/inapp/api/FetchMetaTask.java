/*
 * Background task that syncs in-app campaign meta only when a sync is due. It lazily creates one
 * shared sync manager in ServiceHolder.sdk, wired to local storage, CampaignApiImpl and a
 * RetryStrategy. It then checks the controller's synced flag and compares the stored last-sync
 * time plus the interval against the current time. After a successful sync it marks storage as
 * synced, refreshes the cache, notifies the controller and replays pending trigger events. Pending
 * events are cleared after every sync attempt, and exceptions are only logged before the inherited
 * task result is returned.
 */
package inapp.api;

import android.content.Context;

import com.moengage.inapp.internal.InAppController;

import events.registry.SdkConfig;
import model.EventPayload;
import local.InAppLocalStorage;
import app.inapp.ServiceHolder;
import app.logging.AppLog;
import sync.InAppSyncManager;
import app.pelrotro.task.RetryStrategy;
import core.async.BaseTask;
import core.async.TaskResult;
import app.util.CoreUtils;

public class FetchMetaTask extends BaseTask {

    public FetchMetaTask(Context context) {
        super(context);
    }

    @Override
    public TaskResult execute() {
        try {
            AppLog.verbose("InApp_5.1.00_FetchMetaTask execute() : Fetching InApp Meta");
            Context context = this.context;
            SdkConfig sdkConfig = SdkConfig.getConfig();

            // Lazily create the shared sync manager (double-checked locking)
            InAppSyncManager syncManager = ServiceHolder.sdk;
            if (syncManager == null) {
                synchronized (ServiceHolder.class) {
                    // Re-reading inside the lock means a manager created by another thread between
                    // the first check and the lock is reused instead of replaced.
                    syncManager = ServiceHolder.sdk;
                    if (syncManager == null) {
                        syncManager = new InAppSyncManager(new InAppLocalStorage(context, sdkConfig), new CampaignApiImpl(),
                                new RetryStrategy(1));
                    }
                    ServiceHolder.sdk = syncManager;
                }
            }
            InAppController controller = InAppController.getInstance();
            long lastSyncTime = syncManager.getLastSyncTime();
            long systemTime = CoreUtils.currentTime();
            long syncInterval = syncManager.localStorage.getSyncInterval();
            // Sync runs when the meta was never synced or the interval has fully passed: with
            // lastSyncTime 1000 and syncInterval 3600, it runs only once systemTime exceeds 4600.
            boolean syncRequired = !controller.isMetaSynced() || (lastSyncTime + syncInterval < systemTime);
            if (syncRequired) {
                boolean isSuccess = syncManager.syncMeta();
                if (isSuccess) {
                    syncManager.localStorage.onMetaSynced();
                    syncManager.refreshCache();
                    controller.onSyncSuccess(this.context);
                    // Replays the pending events only after a successful sync and
                    // cache refresh.
                    for (EventPayload eventPayload : controller.getPendingEvents()) {
                        controller.showTriggerInAppIfPossible(this.context, eventPayload);
                    }
                }
                AppLog.verbose("InApp_5.1.00_InAppController clearPendingEvents() : Will clear pending events.");
                // This runs whether or not the sync succeeded, so events queued before a failed
                // sync are dropped rather than kept for a later run.
                controller.getPendingEvents().clear();
                // isSuccess is set only on this path; when no sync is due or an exception occurs,
                // the result keeps whatever value BaseTask gave it.
                taskResult.isSuccess = isSuccess;
                AppLog.verbose("InApp_5.1.00_FetchMetaTask execute() : Task Complete");
            } else {
                AppLog.verbose("InApp_5.1.00_FetchMetaTask execute() : Serve sync not required. Next Sync will happen at: "
                        + CoreUtils.formatDate(syncManager.getLastSyncTime()));
            }
        } catch (Exception e) {
            AppLog.errorWithThrowable("InApp_5.1.00_FetchMetaTask execute() : Exception ", e);
        }
        return taskResult;
    }

    @Override
    public boolean isRequired() {
        return true;
    }

    @Override
    public String getTaskTag() {
        return "FETCH_IN_APP_META_TASK";
    }
}
