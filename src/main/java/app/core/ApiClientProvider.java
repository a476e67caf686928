package app.core;

import app.functions.Function0;
import app.lazy.LazyValue;
import app.reflect.Lambda;

public final class ApiClientProvider extends Lambda implements Function0 {
   public static final ApiClientProvider INSTANCE = new ApiClientProvider();

   @Override
   public final Object invoke() {
      AppModule module;
      // The noticeService entry yields an EventTracker, which itself needs searchIndex,
      // textFormatter and searchService. Those are resolved while these arguments are evaluated.
      return new ApiClientService((module = AppModule.INSTANCE).getEvents(), (ApiClient)((LazyValue)AppModule.apiClient).getValue(), (WireframeRenderer)((LazyValue)AppModule.requestFactory).getValue(), module.getPageSource(), (EventTracker)((LazyValue)AppModule.noticeService).getValue());
   }

   public ApiClientProvider() {
      super(0);
   }
}
