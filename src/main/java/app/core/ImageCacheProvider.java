/*
 * Initializer for AppModule.imageCache; builds a SessionEventTracker2 from the Downloader, the
 * page source, SessionHandler and MetricsCollector. PageRouter and UserSession share this one
 * instance.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImageCacheProvider extends Lambda implements Function0 {
   public static final ImageCacheProvider INSTANCE = new ImageCacheProvider();

   @Override
   public final Object invoke() {
      AppModule module;
      return new SessionEventTracker2((module = AppModule.INSTANCE).getDownloader(), module.getPageSource(), module.getPageLoader(), module.getDataBuilder());
   }

   public ImageCacheProvider() {
      super(0);
   }
}
