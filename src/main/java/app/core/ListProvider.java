/*
 * Initializer for AppModule.listAdapter; builds a ComposedHandler from the SensitivityHandler
 * returned by getSettings and the shared MetricsCollector.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ListProvider extends Lambda implements Function0 {
   public static final ListProvider INSTANCE = new ListProvider();

   @Override
   public final Object invoke() {
      AppModule module;
      return new ComposedHandler((module = AppModule.INSTANCE).getSettings(), module.getDataBuilder());
   }

   public ListProvider() {
      super(0);
   }
}
