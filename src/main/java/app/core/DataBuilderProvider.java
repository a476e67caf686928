/*
 * Initializer for AppModule.defaultDataBuilder; builds the MetricsCollector that getDataBuilder
 * hands to many other services.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DataBuilderProvider extends Lambda implements Function0 {
   public static final DataBuilderProvider INSTANCE = new DataBuilderProvider();

   @Override
   public final Object invoke() {
      return new MetricsCollector();
   }

   public DataBuilderProvider() {
      super(0);
   }
}
