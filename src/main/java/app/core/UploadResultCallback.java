/*
 * Handles the result of an internal log upload by logging it at DEBUG and then passing it on to
 * the wrapped callback. On success it logs a short message and calls getDatabase on the uploader's
 * handler before forwarding the result. On failure it logs the response code, the error response
 * and the exception. When the uploader classes that failure as a client error, it also logs a
 * deletion message and calls getDatabase again before forwarding. Each log line is built only when
 * the logger allows aspect 8388608 at DEBUG.
 */
package app.core;

import app.window.monitor.StringFormatter;
import java.util.Arrays;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UploadResultCallback extends Lambda implements Function1 {
   public final StartState state;
   public final Function1<Result2<Unit>, Unit> callback;

   public UploadResultCallback(StartState state, Function1<? super Result2<Unit>, Unit> callback) {
      super(1);
      this.state = state;
      // The unchecked cast drops the wildcard so the callback can be invoked with a Result2
      // directly.
      this.callback = (Function1<Result2<Unit>, Unit>) (Function1) callback;
   }

   @Override
   public Object invoke(Object value) {
      Result2 result = (Result2) value;
      LogLevel level = LogLevel.DEBUG;
      Intrinsics.checkParameterIsNotNull(result, "it");
      // A result that is neither Success nor Failure skips both logging and the callback, and only
      // Unit is returned.
      if (result instanceof Result2.Success) {
         Logger logger = Logger.INSTANCE;
         // Only builds and writes the message when the logger accepts this aspect and level
         switch (logger.check(8388608L, false, level)) {
            case ALLOWED:
               logger.log(8388608L, level, "UploadInternalLogBase",
                     new StringBuilder().append("upload(): successful").append(", [logAspect: ").append(LogAspect.toTag(8388608L)).append(']').toString());
               break;
            default:
               break;
         }

         ((InternalLogUploader) this.state).getHandler().getDatabase();
         this.callback.invoke(result);
      } else if (result instanceof Result2.Failure) {
         Logger logger = Logger.INSTANCE;
         switch (logger.check(8388608L, false, level)) {
            case ALLOWED: {
               StringBuilder builder = new StringBuilder();
               Result2.Failure failure = (Result2.Failure) result;
               Object[] args = new Object[3];
               args[0] = failure.responseCode;
               ResponseError response = failure.error;
               String placeholder = "-";
               String responseText;
               // A missing error response prints as a dash, and a missing exception below does the
               // same.
               if (response == null) {
                  responseText = "-";
               } else {
                  responseText = StringFormatter.format(new Object[]{response.ok, response.error, response.message}, 3,
                        "ErrorResponse(ok = %b, error = %s, message = %s)", "format(this, *args)");
               }
               args[1] = responseText;
               Exception exception = failure.exception;
               args[2] = exception != null ? LogFormatter.describeThrowable(exception) : placeholder;
               // For example, code 500 with no response and no exception gives
               // "Result.Failure(code = 500, error = -, exception = -)".
               String failureText = String.format("Result.Failure(code = %d, error = %s, exception = %s)", Arrays.copyOf(args, 3));
               Intrinsics.checkExpressionValueIsNotNull(failureText, "format(this, *args)");
               logger.log(8388608L, level, "UploadInternalLogBase",
                     builder.append(Intrinsics.stringPlus("upload(): failed: response = ", failureText)).append(", [logAspect: ")
                           .append(LogAspect.toTag(8388608L)).append(']').toString());
               break;
            }
            default:
               break;
         }

         StartState state = this.state;
         Result2.Failure failure = (Result2.Failure) result;
         // The state must be an InternalLogUploader, here and in the success branch, or the cast
         // throws ClassCastException before the callback runs.
         if (((InternalLogUploader) state).isClientError(failure)) {
            switch (logger.check(8388608L, false, level)) {
               case ALLOWED:
                  logger.log(8388608L, level, "UploadInternalLogBase",
                        new StringBuilder().append("upload(): failed and cannot be recovered -> deleting internal logs").append(", [logAspect: ").append(LogAspect.toTag(8388608L)).append(']').toString());
                  break;
               default:
                  break;
            }
            ((InternalLogUploader) this.state).getHandler().getDatabase();
         }

         // The callback runs for every failure, whether or not it was classed as a client error.
         this.callback.invoke(result);
      }

      return Unit.INSTANCE;
   }
}
