/*
 * Initializer for AppModule.linkResolver; builds the IdentificationHandler returned by
 * getLinkResolver from the SessionScheduler and a new FlagSet(7).
 */
package app.core;

import app.flags.FlagSet;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.jvm.internal.Lambda;

public final class SchedulerProvider extends Lambda implements Function0 {
   public static final SchedulerProvider INSTANCE = new SchedulerProvider();

   @Override
   public final Object invoke() {
      // Any throwable from the lazy lookup or the constructors leaves unchanged through
      // sneakyThrow, so the caller of getValue sees the original exception.
      try {
         AppModule module = AppModule.INSTANCE;
         SessionScheduler jobScheduler = (SessionScheduler)((Lazy)AppModule.jobScheduler).getValue();
         FlagSet flags = new FlagSet(7);
         return new IdentificationHandler(jobScheduler, flags);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public SchedulerProvider() {
      super(0);
   }

   // Rethrows any throwable, checked or not, without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast is erased, so the original throwable itself is thrown; the RuntimeException
      // return type only lets callers write throw and is never produced.
      throw (T) thrown;
   }
}
