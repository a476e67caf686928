/*
 * Coroutine body that starts handling one upload record and routes the outcome back to its worker.
 * invokeSuspend checks the resumed value, then passes the worker, the record's data and a
 * ResultHandler to UploadHandler.UploadSupport.handleResult. ResultHandler reports a non-retryable
 * failure through onUploadFailed and a success through onUploadSucceeded. The worker and record
 * are fixed per instance, and invoke and create copy them into each new instance they make.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@DebugMetadata(c = "com.cyvazo.android.job.worker.OldUploadWorker$uploadRecord$1", f = "OldUploadWorker.kt", l = {}, m = "invokeSuspend")
public final class UploadRecordContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final UploadWorker worker;
   public final UploadItem.UploadRecord record;

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows a failed resumed value before any upload handling starts.
      ResultKt.throwOnFailure(result);
      UploadHandler.UploadSupport.handleResult(this.worker, this.record.data, new UploadRecordContinuation.ResultHandler(this.worker, this.record));
      return Unit.INSTANCE;
   }

   @Override
   public Object invoke(Object scope, Object completion) {
      // The scope argument is unused, and a new instance is bound to the given completion.
      UploadRecordContinuation continuation = new UploadRecordContinuation(this.worker, this.record, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      // Runs the body directly, with Unit as the resumed value.
      continuation.invokeSuspend(unit);
      return unit;
   }

   public UploadRecordContinuation(UploadWorker worker, UploadItem.UploadRecord record, Continuation<? super UploadRecordContinuation> completion) {
      super(2, (Continuation) completion);
      this.worker = worker;
      this.record = record;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) (new UploadRecordContinuation(this.worker, this.record, (Continuation) completion));
   }

   public static final class ResultHandler extends Lambda implements Function1 {
      public final UploadWorker worker;
      public final UploadItem.UploadRecord record;

      @Override
      public Object invoke(Object value) {
         Result2 result = (Result2) value;

         Intrinsics.checkParameterIsNotNull(result, "it");
         // A retryable failure matches neither branch, so the worker gets no call for it.
         if (result instanceof Result2.Failure && !this.worker.isRetryable((Result2.Failure) result)) {
            this.worker.onUploadFailed(this.record);
         } else if (result instanceof Result2.Success) {
            UploadWorker.onUploadSucceeded(this.worker);
         }

         return Unit.INSTANCE;
      }

      public ResultHandler(UploadWorker worker, UploadItem.UploadRecord record) {
         super(1);
         this.worker = worker;
         this.record = record;
      }
   }
}
