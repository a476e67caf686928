/*
 * Initializer for AppModule.searchIndex; builds a ViewHierarchyCollector from the Downloader, the
 * SessionHandler, the SessionEventTracker and the Clock. The Clock is read from the clockProvider
 * lazy because it has no getter.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.jvm.internal.Lambda;

public final class RendererProvider extends Lambda implements Function0 {
   public static final RendererProvider INSTANCE = new RendererProvider();

   @Override
   public final Object invoke() {
      AppModule module;
      return new ViewHierarchyCollector((module = AppModule.INSTANCE).getDownloader(), module.getPageLoader(), module.getClient(), (Clock)((Lazy)AppModule.clockProvider).getValue());
   }

   public RendererProvider() {
      super(0);
   }
}
