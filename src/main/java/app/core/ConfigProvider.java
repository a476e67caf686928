/*
 * Initializer for AppModule.fileStore, whose SessionHandler is what getPageLoader returns. It
 * gathers the OrientationScaler, the EventMetadataHolder, NetworkHolder's default headers,
 * LoaderCache, ClosedSessionRecordHandler, the page source, the session table, DownloadManager and
 * MetricsCollector, building any that are not yet resolved.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.jvm.internal.Lambda;

public final class ConfigProvider extends Lambda implements Function0 {
   public static final ConfigProvider INSTANCE = new ConfigProvider();

   @Override
   public final Object invoke() {
      AppModule module = AppModule.INSTANCE;
      OrientationScaler configLoader = (OrientationScaler)((Lazy)AppModule.configLoader).getValue();
      EventMetadataHolder cacheStore = module.getCacheStore();
      NetworkHolder authRepository = NetworkHolder.INSTANCE;
      // The headers come from NetworkHolder's own lazy rather than from AppModule, so this
      // instance is shared with any other reader of that lazy.
      Headers defaultHeaders = (Headers)((Lazy)NetworkHolder.defaultHeaders).getValue();
      LoaderCache loaderCache = (LoaderCache)((Lazy)AppModule.loaderCache).getValue();
      ClosedSessionRecordHandler renderer = (ClosedSessionRecordHandler)((Lazy)AppModule.renderer).getValue();
      ConfigurationHandler2 pageSource = module.getPageSource();
      SessionTable events = module.getEvents();
      DownloadManager downloadManager = module.getDownloadManager();
      MetricsCollector dataBuilder = module.getDataBuilder();
      return new SessionHandler(configLoader, cacheStore, defaultHeaders, loaderCache, renderer, pageSource, events, downloadManager, dataBuilder);
   }

   public ConfigProvider() {
      super(0);
   }
}
