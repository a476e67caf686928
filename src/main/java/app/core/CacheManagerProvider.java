/*
 * Initializer for AppModule.renderer. It collects the JobSchedulerApi, the dispatcher provider,
 * the page source, DownloadManager, the session table, SessionDatabase, TaskQueueHandler and
 * SessionRecordIdStorage, then builds a ClosedSessionRecordHandler from them.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CacheManagerProvider extends Lambda implements Function0 {
   public static final CacheManagerProvider INSTANCE = new CacheManagerProvider();

   @Override
   public final Object invoke() {
      AppModule module = AppModule.INSTANCE;
      JobSchedulerApi appCache = module.getAppCache();
      DispatcherHolder dispatcherHolder = DispatcherHolder.INSTANCE;
      DispatcherProvider2 dispatcherProvider = DispatcherHolder.getDispatcherProvider();
      ConfigurationHandler2 pageSource = module.getPageSource();
      DownloadManager downloadManager = module.getDownloadManager();
      SessionTable events = module.getEvents();
      SessionDatabase pageCacheStore = module.getPageCacheStore();
      TaskQueueHandler searchIndex = module.getSearchIndex();
      SessionRecordIdStorage bookmarkStore = module.getBookmarkStore();
      // The constructor takes pageCacheStore before events, the reverse of the order in which the
      // locals are fetched; keep this argument order when editing.
      return new ClosedSessionRecordHandler(appCache, dispatcherProvider, pageSource, downloadManager, pageCacheStore, events, searchIndex, bookmarkStore);
   }

   public CacheManagerProvider() {
      super(0);
   }
}
