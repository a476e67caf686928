/*
 * Initializer for AppModule.apiClient; builds the ApiClient around the shared SessionTable, and
 * ApiClientService and TaskQueueHandler reuse this instance.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LogProvider extends Lambda implements Function0 {
   public static final LogProvider INSTANCE = new LogProvider();

   @Override
   public final Object invoke() {
      SessionTable events = AppModule.INSTANCE.getEvents();
      return new ApiClient(events);
   }

   public LogProvider() {
      super(0);
   }
}
