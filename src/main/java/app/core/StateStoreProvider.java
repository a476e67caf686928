/*
 * Initializer for AppModule.cacheEntries, returned by getStateCache. It builds an
 * InternalLogHandler from the InternalLogStorageHandler, the device, screen and SDK singletons,
 * the JobSchedulerApi, the page source and the dispatcher provider.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.jvm.internal.Lambda;

public final class StateStoreProvider extends Lambda implements Function0 {
   public static final StateStoreProvider INSTANCE = new StateStoreProvider();

   @Override
   public final Object invoke() {
      AppModule module = AppModule.INSTANCE;
      InternalLogStorageHandler stateStore = (InternalLogStorageHandler)((Lazy)AppModule.stateStore).getValue();
      DeviceInfo deviceInfo = DeviceInfo.INSTANCE;
      ScreenMetrics screenMetrics = ScreenMetrics.INSTANCE;
      SdkInfo sdkInfo = SdkInfo.INSTANCE;
      JobSchedulerApi appCache = module.getAppCache();
      ConfigurationHandler2 pageSource = module.getPageSource();
      DispatcherHolder dispatcherHolder = DispatcherHolder.INSTANCE;
      DispatcherProvider2 dispatcherProvider = DispatcherHolder.getDispatcherProvider();
      // The constructor takes sdkInfo, screenMetrics and deviceInfo in that order, the reverse of
      // the order in which the locals are fetched; keep this order when editing.
      return new InternalLogHandler(stateStore, sdkInfo, screenMetrics, deviceInfo, appCache, pageSource, dispatcherProvider);
   }

   public StateStoreProvider() {
      super(0);
   }
}
