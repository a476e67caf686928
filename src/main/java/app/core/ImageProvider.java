/*
 * Initializer for AppModule.pageRouter; builds a PageRouter from the page source, the
 * MetricsCollector and the SessionEventTracker2, which is read directly from the imageCache lazy
 * because it has no getter.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.jvm.internal.Lambda;

public final class ImageProvider extends Lambda implements Function0 {
   public static final ImageProvider INSTANCE = new ImageProvider();

   @Override
   public final Object invoke() {
      AppModule module;
      return new PageRouter((module = AppModule.INSTANCE).getPageSource(), module.getDataBuilder(), (SessionEventTracker2)((Lazy)AppModule.imageCache).getValue());
   }

   public ImageProvider() {
      super(0);
   }
}
