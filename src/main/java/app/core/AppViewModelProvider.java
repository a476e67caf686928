/*
 * Initializer for AppModule.appViewModel. It gathers the Application from ApplicationHolder, the
 * SessionRecordIdStorage, the UploadWorker and the page source, then builds the JobSchedulerApi
 * that getAppCache returns.
 */
package app.core;

import android.app.Application;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.jvm.internal.Lambda;

public final class AppViewModelProvider extends Lambda implements Function0 {
   public static final AppViewModelProvider INSTANCE = new AppViewModelProvider();

   @Override
   public final Object invoke() {
      ApplicationHolder applicationHolder = ApplicationHolder.INSTANCE;
      Application application = ApplicationHolder.getApplication();
      AppModule module = AppModule.INSTANCE;
      SessionRecordIdStorage bookmarkStore = module.getBookmarkStore();
      // The UploadWorker has no getter, so the cacheStore lazy is read directly and cast.
      UploadWorker cacheStore = (UploadWorker)((Lazy)AppModule.cacheStore).getValue();
      ConfigurationHandler2 pageSource = module.getPageSource();
      return new JobSchedulerApi(application, bookmarkStore, cacheStore, pageSource);
   }

   public AppViewModelProvider() {
      super(0);
   }
}
