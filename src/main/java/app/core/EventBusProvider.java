/*
 * Initializer for AppModule.mediaCache; builds the SessionTable that getEvents returns, shared by
 * every caller.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EventBusProvider extends Lambda implements Function0 {
   public static final EventBusProvider INSTANCE = new EventBusProvider();

   @Override
   public final Object invoke() {
      return new SessionTable();
   }

   public EventBusProvider() {
      super(0);
   }
}
