/*
 * Initializer for AppModule.menuHandler; wraps the page source in a NativeScreenshotHandler, which
 * RequestProvider then passes into the WireframeRenderer.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PageSourceProvider extends Lambda implements Function0 {
   public static final PageSourceProvider INSTANCE = new PageSourceProvider();

   @Override
   public final Object invoke() {
      return new NativeScreenshotHandler(AppModule.INSTANCE.getPageSource());
   }

   public PageSourceProvider() {
      super(0);
   }
}
