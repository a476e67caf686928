/*
 * Initializer for AppModule.sessionHolder; builds a SessionSetProvider from the SessionHandler
 * returned by getPageLoader and the shared MetricsCollector.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StateProvider extends Lambda implements Function0 {
   public static final StateProvider INSTANCE = new StateProvider();

   @Override
   public final Object invoke() {
      AppModule module;
      return new SessionSetProvider((module = AppModule.INSTANCE).getPageLoader(), module.getDataBuilder());
   }

   public StateProvider() {
      super(0);
   }
}
