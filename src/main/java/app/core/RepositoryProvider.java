/*
 * Initializer for AppModule.pageCache, returned by getPageCacheStore; builds the SessionDatabase
 * from the session table, DownloadManager, SessionConfigStore and SessionRecordIdStorage. It must
 * not depend on getPageSource, because the page source itself needs this database.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.jvm.internal.Lambda;

public final class RepositoryProvider extends Lambda implements Function0 {
   public static final RepositoryProvider INSTANCE = new RepositoryProvider();

   @Override
   public final Object invoke() {
      AppModule module;
      return new SessionDatabase((module = AppModule.INSTANCE).getEvents(), module.getDownloadManager(), (SessionConfigStore)((Lazy)AppModule.sessionConfigStore).getValue(), module.getBookmarkStore());
   }

   public RepositoryProvider() {
      super(0);
   }
}
