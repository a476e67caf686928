/*
 * Initializer for AppModule.sessionConfigStore; builds a SessionConfigStore from Environment, and
 * ConfigurationHandler2 and SessionDatabase later share it.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DataSourceProvider extends Lambda implements Function0 {
   public static final DataSourceProvider INSTANCE = new DataSourceProvider();

   @Override
   public final Object invoke() {
      return new SessionConfigStore(Environment.INSTANCE);
   }

   public DataSourceProvider() {
      super(0);
   }
}
