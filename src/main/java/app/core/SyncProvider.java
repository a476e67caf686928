/*
 * Initializer for AppModule.cacheStore; builds the UploadWorker that AppViewModelProvider passes
 * into JobSchedulerApi. Its inputs are the SessionRecordIdStorage, the dispatcher provider, the
 * ConnectivityChecker singleton, the SessionStore from getApiClient, the SessionDatabase and the
 * session table.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SyncProvider extends Lambda implements Function0 {
   public static final SyncProvider INSTANCE = new SyncProvider();

   @Override
   public final Object invoke() {
      AppModule module = AppModule.INSTANCE;
      SessionRecordIdStorage bookmarkStore = module.getBookmarkStore();
      DispatcherHolder dispatcherHolder = DispatcherHolder.INSTANCE;
      DispatcherProvider2 dispatcherProvider = DispatcherHolder.getDispatcherProvider();
      ConnectivityChecker connectivityChecker = ConnectivityChecker.INSTANCE;
      return new UploadWorker(bookmarkStore, dispatcherProvider, connectivityChecker, module.getApiClient(), module.getPageCacheStore(), module.getEvents());
   }

   public SyncProvider() {
      super(0);
   }
}
