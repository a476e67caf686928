/*
 * Initializer for AppModule.configLoader; builds a new OrientationScaler with no dependencies,
 * which the lazy then caches.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CacheProvider extends Lambda implements Function0 {
   public static final CacheProvider INSTANCE = new CacheProvider();

   @Override
   public final Object invoke() {
      return new OrientationScaler();
   }

   public CacheProvider() {
      super(0);
   }
}
