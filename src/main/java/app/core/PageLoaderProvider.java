/*
 * Initializer for AppModule.pageLoader; builds a ProjectKeyManager from the page source and the
 * MetricsCollector. getPageLoader reads the fileStore entry, not this one.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PageLoaderProvider extends Lambda implements Function0 {
   public static final PageLoaderProvider INSTANCE = new PageLoaderProvider();

   @Override
   public final Object invoke() {
      AppModule module;
      return new ProjectKeyManager((module = AppModule.INSTANCE).getPageSource(), module.getDataBuilder());
   }

   public PageLoaderProvider() {
      super(0);
   }
}
