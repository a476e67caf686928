/*
 * Zero-argument initializer for AppModule.syncService. It builds an ApiClientService from the
 * session table, the ApiClient, the WireframeRenderer, the page source and the EventTracker, each
 * resolved through AppModule's lazies.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.jvm.internal.Lambda;

public final class ApiClientProvider extends Lambda implements Function0 {
   public static final ApiClientProvider INSTANCE = new ApiClientProvider();

   @Override
   public final Object invoke() {
      AppModule module;
      return new ApiClientService((module = AppModule.INSTANCE).getEvents(), (ApiClient)((Lazy)AppModule.apiClient).getValue(), (WireframeRenderer)((Lazy)AppModule.requestFactory).getValue(), module.getPageSource(), (EventTracker)((Lazy)AppModule.noticeService).getValue());
   }

   public ApiClientProvider() {
      super(0);
   }
}
