// Stand-in for the recorder SDK's UploadWorker. Uploads the recorder's stored records (UploadSession: one upload a record file the session database holds): each goes through the session store, and the session table drops it once it is uploaded. Records the server failed on are kept for a later try.
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UploadWorker implements UploadSession {
    public final SessionRecordIdStorage sessionRecordIdStorage;
    public final DispatcherProvider2 dispatcherProvider;
    public final ConnectionChecker connectionChecker;
    public final SessionStore sessionStore;
    public final SessionDatabase sessionDatabase;
    public final SessionTable sessionTable;
    public final java.util.List<UploadItem.UploadRecord> failedRecords = new java.util.ArrayList<>();
    public int uploadedRecords;

    public UploadWorker(SessionRecordIdStorage sessionRecordIdStorage, DispatcherProvider2 dispatcherProvider,
            ConnectionChecker connectionChecker, SessionStore sessionStore, SessionDatabase sessionDatabase,
            SessionTable sessionTable) {
        this.sessionRecordIdStorage = sessionRecordIdStorage;
        this.dispatcherProvider = dispatcherProvider;
        this.connectionChecker = connectionChecker;
        this.sessionStore = sessionStore;
        this.sessionDatabase = sessionDatabase;
        this.sessionTable = sessionTable;
    }

    @Override
    public SessionStorageHandler getSessionStorageHandler() {
        return this.sessionDatabase;
    }

    @Override
    public Database getDatabase() {
        return this.sessionTable;
    }

    @Override
    public SessionStore getStorage() {
        return this.sessionStore;
    }

    @Override
    public boolean isRetryable(Result2.Failure failure) {
        return UploadSupport.isRetryableFailure(this, failure);
    }

    @Override
    public void process(RecordUploadRequest data, Function1<? super Result2<Unit>, Unit> action) {
        UploadSupport.handleResult(this, data, action);
    }

    public synchronized void onUploadFailed(UploadItem.UploadRecord record) {
        this.failedRecords.add(record);
    }

    public static void onUploadSucceeded(UploadWorker worker) {
        synchronized (worker) {
            worker.uploadedRecords++;
        }
    }
}
