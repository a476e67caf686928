/*
 * Initializer for AppModule.pageRepository, whose ConfigurationHandler2 is what getPageSource
 * returns. It gathers the RestContext from the pageStore lazy, the dispatcher provider, the
 * SessionConfigStore, Environment, the session table and the SessionDatabase.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.jvm.internal.Lambda;

public final class PageStoreProvider extends Lambda implements Function0 {
   public static final PageStoreProvider INSTANCE = new PageStoreProvider();

   @Override
   public final Object invoke() {
      AppModule module = AppModule.INSTANCE;
      RestContext pageStore = (RestContext)((Lazy)AppModule.pageStore).getValue();
      DispatcherHolder dispatcherHolder = DispatcherHolder.INSTANCE;
      DispatcherProvider2 dispatcherProvider = DispatcherHolder.getDispatcherProvider();
      SessionConfigStore sessionConfigStore = (SessionConfigStore)((Lazy)AppModule.sessionConfigStore).getValue();
      Environment environment = Environment.INSTANCE;
      SessionTable events = module.getEvents();
      // Resolving the SessionDatabase here also builds DownloadManager, IdentificationHandler and
      // SessionRecordIdStorage if they do not exist yet.
      SessionDatabase pageCacheStore = module.getPageCacheStore();
      return new ConfigurationHandler2(pageStore, dispatcherProvider, sessionConfigStore, environment, events, pageCacheStore);
   }

   public PageStoreProvider() {
      super(0);
   }
}
