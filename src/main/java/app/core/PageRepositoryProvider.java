/*
 * Initializer for AppModule.tabManager; builds a SessionTrackingSetup from the SessionEventTracker
 * and the page source, resolving both through AppModule getters.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PageRepositoryProvider extends Lambda implements Function0 {
   public static final PageRepositoryProvider INSTANCE = new PageRepositoryProvider();

   @Override
   public final Object invoke() {
      AppModule module;
      return new SessionTrackingSetup((module = AppModule.INSTANCE).getClient(), module.getPageSource());
   }

   public PageRepositoryProvider() {
      super(0);
   }
}
