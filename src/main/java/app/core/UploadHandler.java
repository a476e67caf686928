/*
 * Contract for uploading stored session records, with shared logic in UploadSupport. handleResult
 * sends a request through getStorage().upload. In the callback it deletes the uploaded record on
 * success; for failures that isRetryable accepts, it deletes the whole session when storage
 * reports the session is not in use. The caller's result callback then receives the outcome.
 * isRetryableFailure accepts 4xx response codes and -2.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public interface UploadHandler {

    final static class UploadSupport {
        public static void handleResult(UploadHandler handler, RecordUploadRequest data, Function1<? super Result2<Unit>, Unit> result) {
            // data and result are checked for null here; handler is not.
            Intrinsics.checkNotNullParameter(data, "data");
            Intrinsics.checkNotNullParameter(result, "result");
            // removes the uploaded record on success, drops the session on failures the handler flags
            final class UploadResultCallback extends Lambda implements Function1 {
                @Override
                public Object invoke(Object object) {
                    Result2<Unit> uploadResult = (Result2<Unit>) object;
                    LogLevel severity = LogLevel.DEBUG;
                    Intrinsics.checkNotNullParameter(uploadResult, "it");
                    if (uploadResult instanceof Result2.Success) {
                        UploadHandler uploadHandler = handler;
                        RecordUploadRequest request = data;
                        Logger logger = Logger.INSTANCE;
                        // Logging happens only when the decision maps to case 1, so the message
                        // string is built only when it will be written.
                        Logger.Decision decision = logger.check(4194304L, true, severity);
                        switch (Logger.WhenMappings.$SwitchMap$oh$Logger$Decision[decision.ordinal()]) {
                            case 1: {
                                StringBuilder builder = new StringBuilder();
                                builder.append(new StringBuilder().append("onSuccess() deleting record with: sessionId = ")
                                        .append(request.sessionId).append(", recordIndex = ").append(request.recordIndex)).append(
                                        ", [logAspect: ");
                                logger.log(4194304L, severity, "UploadRecordBase",
                                        builder.append(LogAspect.toTag(4194304L)).append(']').toString());
                                break;
                            }
                            default:
                                break;
                        }
                        // getDatabase must return a SessionTable, because the next step casts it
                        // to one to delete the record by sessionId and recordIndex.
                        Database database = uploadHandler.getDatabase();
                        String sessionId = request.sessionId;
                        int recordIndex = request.recordIndex;
                        ((SessionTable) database).deleteRecord(sessionId, recordIndex);
                        // The record is deleted before the caller hears of the success.
                        result.invoke(uploadResult);
                    } else if (uploadResult instanceof Result2.Failure) {
                        // Failures that isRetryable rejects skip all deletion and are only
                        // forwarded to the caller.
                        if (handler.isRetryable((Result2.Failure) uploadResult)) {
                            Database database = handler.getDatabase();
                            String sessionId = data.sessionId;
                            SessionTable storage = (SessionTable) database;
                            Intrinsics.checkNotNullParameter(sessionId, "sessionId");
                            Logger logger = Logger.INSTANCE;
                            Logger.Decision decision = logger.check(4194304L, false, severity);
                            int[] switchMap = Logger.WhenMappings.$SwitchMap$oh$Logger$Decision;
                            switch (switchMap[decision.ordinal()]) {
                                case 1:
                                    logger.log(4194304L, severity, "SessionStorage",
                                            new StringBuilder().append("deleteSessionIfPossible() called with: sessionId = ").append(sessionId)
                                            .append(", [logAspect: ").append(LogAspect.toTag(4194304L)).append(']').toString());
                                    break;
                                default:
                                    break;
                            }
                            // The session is kept while the storage handler reports it in use;
                            // otherwise the deletion is logged and carried out.
                            if (!((StorageHandler) storage.storage).isInUse(sessionId)) {
                                switch (switchMap[logger.check(4194304L, false, severity).ordinal()]) {
                                    case 1:
                                        logger.log(4194304L, severity, "SessionStorage",
                                                new StringBuilder().append("deleteSessionIfPossible() deleting sessionId = ").append(sessionId)
                                                .append(", [logAspect: ").append(LogAspect.toTag(4194304L)).append(']').toString());
                                        break;
                                    default:
                                        break;
                                }
                                storage.deleteSession(sessionId);
                            }
                        }
                        // Every Failure reaches the caller whether or not the session was deleted;
                        // a Result2 that is neither Success nor Failure reaches no callback.
                        result.invoke(uploadResult);
                    }
                    return Unit.INSTANCE;
                }

                UploadResultCallback() {
                    super(1);
                }
            }
            // The upload starts here, and the callback above runs on each outcome that storage
            // reports.
            handler.getStorage().upload(data, new UploadResultCallback());
        }

        /**
         * Returns true for codes 400–499 or -2; e.g. 404 and -2 give true, while 399 and 503 give
         * false.
         */
        public static boolean isRetryableFailure(UploadHandler handler, Result2.Failure receiver) {
            Intrinsics.checkNotNullParameter(receiver, "receiver");
            int i = 1;
            int responseCode = receiver.responseCode;
            if ((responseCode < 400) || (responseCode >= 500)) {
                i = 0;
            }
            if (i == 0 && responseCode != -2) {
                return false;
            }

            return true;
        }
    }

    Database getDatabase();

    java.util.List<kotlinx.coroutines.Deferred<Result2<Unit>>> collectRequestsForAllRecords(SessionScope receiver, SessionJobData sessionJobData);

    /**
     * handleResult starts every upload through this store.
     */
    SessionStore getStorage();

    /**
     * A true result makes handleResult try to delete the failed request's session.
     */
    boolean isRetryable(Result2.Failure failure);

    void process(RecordUploadRequest data, Function1<? super Result2<Unit>, Unit> action);
}
