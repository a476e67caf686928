/*
 * Initializer for AppModule.loaderCache; builds the LoaderCache that ConfigProvider passes into
 * SessionHandler, from the JobSchedulerApi, the dispatcher provider, the page source,
 * DownloadManager, SessionDatabase and TaskQueueHandler.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelProvider extends Lambda implements Function0 {
   public static final ViewModelProvider INSTANCE = new ViewModelProvider();

   @Override
   public final Object invoke() {
      AppModule module = AppModule.INSTANCE;
      JobSchedulerApi appCache = module.getAppCache();
      DispatcherHolder dispatcherHolder = DispatcherHolder.INSTANCE;
      DispatcherProvider2 dispatcherProvider = DispatcherHolder.getDispatcherProvider();
      ConfigurationHandler2 pageSource = module.getPageSource();
      DownloadManager downloadManager = module.getDownloadManager();
      SessionDatabase pageCacheStore = module.getPageCacheStore();
      TaskQueueHandler searchIndex = module.getSearchIndex();
      // These are the same instances that CacheManagerProvider passes to
      // ClosedSessionRecordHandler, minus the session table and SessionRecordIdStorage, so both
      // objects work on the same services.
      return new LoaderCache(appCache, dispatcherProvider, pageSource, downloadManager, pageCacheStore, searchIndex);
   }

   public ViewModelProvider() {
      super(0);
   }
}
