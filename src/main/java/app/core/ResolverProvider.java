/*
 * Initializer for AppModule.logWriter; builds the SessionEventTracker returned by getClient from
 * the SessionHandler and the EventMetadataHolder.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResolverProvider extends Lambda implements Function0 {
   public static final ResolverProvider INSTANCE = new ResolverProvider();

   @Override
   public final Object invoke() {
      AppModule module;
      return new SessionEventTracker((module = AppModule.INSTANCE).getPageLoader(), module.getCacheStore());
   }

   public ResolverProvider() {
      super(0);
   }
}
