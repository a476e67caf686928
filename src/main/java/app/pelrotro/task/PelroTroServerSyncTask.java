/*
 * A network-requiring background task that syncs push messages with the server. It gets the
 * repository and stops early if the local repository reports sync disabled. Otherwise it builds a
 * request from the stored parameters, the last sync time and the app-open flag, sends it, and then
 * notifies the optional job finisher.
 */
package app.pelrotro.task;

import android.content.Context;

import core.async.BaseTask;
import core.async.TaskResult;

import localstore.PushAmpLocalStore;

import app.logging.AppLog;

import model.JobTask;

import repository.PushAmpProvider;
import repository.PushAmpRepository;

import request.SyncRequest;

public class PelroTroServerSyncTask extends BaseTask {

    public boolean fromAppOpen;
    public JobTask jobFinisher;

    public PelroTroServerSyncTask(Context context, boolean fromAppOpen, JobTask jobFinisher) {
        super(context);
        this.fromAppOpen = fromAppOpen;
        this.jobFinisher = jobFinisher;
    }

    @Override
    public TaskResult execute() {
        try {
            AppLog.verbose("PelroTro_3.1.00_PelroTroServerSyncTask execute() : Executing task");

            PushAmpRepository pelroTroHandler = PushAmpProvider.getInstance().getRepository(context);
            // When sync is disabled, the task notifies jobFinisher and returns early.
            if (!pelroTroHandler.localRepository.isSyncEnabled()) {
                if (jobFinisher != null)
                    jobFinisher.completionListener.jobComplete(jobFinisher);
                return taskResult;
            }
            // The request parameters come from casting the local repository's preferences to
            // PushAmpLocalStore, so preferences must be of that type.
            SyncRequest syncRequest = new SyncRequest(((PushAmpLocalStore) pelroTroHandler.localRepository.preferences).getRequestParams(), pelroTroHandler.localRepository.getLastSyncTime(), fromAppOpen);
            pelroTroHandler.syncMessages(context, syncRequest);

            // jobComplete is reached only after syncMessages returns normally. An exception thrown
            // earlier goes to the catch, which only logs it.
            if (jobFinisher != null)
                jobFinisher.completionListener.jobComplete(jobFinisher);

            AppLog.verbose("PelroTro_3.1.00_PelroTroServerSyncTask execute() : Task Complete");
        } catch (Exception e) {
            AppLog.errorWithThrowable("PelroTro_3.1.00_PelroTroServerSyncTask execute() : Exception: ", e);
        }
        // Every path returns the inherited taskResult field, which this method never assigns.
        return taskResult;
    }

    @Override
    public boolean isNetworkRequired() {
        return true;
    }

    @Override
    public String getTaskTag() {
        return "PUSH_AMP_SERVER_SYNC_TASK";
    }
}
