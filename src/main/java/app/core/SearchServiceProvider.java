/*
 * Initializer for AppModule.searchService; builds a SearchService from the SessionEventTracker
 * returned by getClient, which is later passed into EventTracker.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SearchServiceProvider extends Lambda implements Function0 {
   public static final SearchServiceProvider INSTANCE = new SearchServiceProvider();

   @Override
   public final Object invoke() {
      return new SearchService(AppModule.INSTANCE.getClient());
   }

   public SearchServiceProvider() {
      super(0);
   }
}
