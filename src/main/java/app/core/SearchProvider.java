/*
 * Initializer for AppModule.noticeService; builds the EventTracker that ApiClientService receives.
 * Its inputs are the SessionEventTracker, SearchSettingsStub, ViewHierarchyCollector,
 * SessionConfig2 and SearchService, and all but the first are read straight from their lazies.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.jvm.internal.Lambda;

public final class SearchProvider extends Lambda implements Function0 {
   public static final SearchProvider INSTANCE = new SearchProvider();

   @Override
   public final Object invoke() {
      return new EventTracker(AppModule.INSTANCE.getClient(), (SearchSettingsStub)((Lazy)AppModule.searchSettings).getValue(), (ViewHierarchyCollector)((Lazy)AppModule.searchIndex).getValue(), (SessionConfig2)((Lazy)AppModule.textFormatter).getValue(), (SearchService)((Lazy)AppModule.searchService).getValue());
   }

   public SearchProvider() {
      super(0);
   }
}
