/*
 * Initializer for AppModule.stateStore; builds the InternalLogStorageHandler that
 * StateStoreProvider passes as the first argument to InternalLogHandler.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PreferencesProvider extends Lambda implements Function0 {
   public static final PreferencesProvider INSTANCE = new PreferencesProvider();

   @Override
   public final Object invoke() {
      return new InternalLogStorageHandler();
   }

   public PreferencesProvider() {
      super(0);
   }
}
