/*
 * Initializer for AppModule.bookmarkStore; builds the SessionRecordIdStorage returned by
 * getBookmarkStore from the Environment singleton alone.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CacheStoreProvider extends Lambda implements Function0 {
   public static final CacheStoreProvider INSTANCE = new CacheStoreProvider();

   @Override
   public final Object invoke() {
      return new SessionRecordIdStorage(Environment.INSTANCE);
   }

   public CacheStoreProvider() {
      super(0);
   }
}
