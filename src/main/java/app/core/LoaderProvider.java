/*
 * Initializer for AppModule.textFormatter; builds a SessionConfig2 from the SessionHandler and the
 * SessionEventTracker, and SearchProvider then hands it to EventTracker.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoaderProvider extends Lambda implements Function0 {
   public static final LoaderProvider INSTANCE = new LoaderProvider();

   @Override
   public final Object invoke() {
      AppModule module;
      return new SessionConfig2((module = AppModule.INSTANCE).getPageLoader(), module.getClient());
   }

   public LoaderProvider() {
      super(0);
   }
}
