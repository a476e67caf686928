/*
 * Initializer for AppModule.downloadManager; builds the DownloadManager from Environment and the
 * IdentificationHandler, resolving that handler and its SessionScheduler first.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LinkCacheProvider extends Lambda implements Function0 {
   public static final LinkCacheProvider INSTANCE = new LinkCacheProvider();

   @Override
   public final Object invoke() {
      return new DownloadManager(AppModule.INSTANCE.getLinkResolver(), Environment.INSTANCE);
   }

   public LinkCacheProvider() {
      super(0);
   }
}
