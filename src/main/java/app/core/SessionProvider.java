/*
 * Initializer for AppModule.jobScheduler; builds the SessionScheduler, with no dependencies, that
 * SchedulerProvider feeds to IdentificationHandler.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SessionProvider extends Lambda implements Function0 {
   public static final SessionProvider INSTANCE = new SessionProvider();

   @Override
   public final Object invoke() {
      return new SessionScheduler();
   }

   public SessionProvider() {
      super(0);
   }
}
