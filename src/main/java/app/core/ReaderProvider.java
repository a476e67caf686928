package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReaderProvider extends Lambda implements Function0 {
   public static final ReaderProvider INSTANCE = new ReaderProvider();

   @Override
   public final Object invoke() {
      AppModule module = AppModule.INSTANCE;
      NetworkHolder authRepository = NetworkHolder.INSTANCE;
      RequestFactory requestFactory = NetworkHolder.getRequestFactory();
      AppModule appModule = AppModule.INSTANCE;
      SessionTable events = appModule.getEvents();
      IdentificationHandler linkResolver = appModule.getLinkResolver();
      HttpSource httpSource = appModule.getHttpSource();
      DeviceInfo deviceInfo = DeviceInfo.INSTANCE;
      ScreenMetrics screenMetrics = ScreenMetrics.INSTANCE;
      SdkInfo sdkInfo = SdkInfo.INSTANCE;
      // Builds the EventBus behind eventBus and getApiClient. The request factory comes from
      // NetworkHolder, while the device, screen and SDK objects are fixed singletons.
      return new EventBus(requestFactory, events, linkResolver, httpSource, deviceInfo, screenMetrics, sdkInfo);
   }

   public ReaderProvider() {
      super(0);
   }
}
