/*
 * Initializer for AppModule.cacheManager; wraps the shared page source, building it first if
 * needed, in the EventMetadataHolder that getCacheStore returns.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CacheManagerFactoryProvider extends Lambda implements Function0 {
   public static final CacheManagerFactoryProvider INSTANCE = new CacheManagerFactoryProvider();

   @Override
   public final Object invoke() {
      return new EventMetadataHolder(AppModule.INSTANCE.getPageSource());
   }

   public CacheManagerFactoryProvider() {
      super(0);
   }
}
