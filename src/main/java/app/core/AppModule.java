/*
 * Holds the program's object graph as static Kotlin lazies, one per service, each fed by a
 * zero-argument provider singleton whose invoke builds that service. A service is built on its
 * first getValue, whether from a getter here or from a provider reading the field directly, and
 * that instance is reused afterward. Providers pull their own dependencies through these same
 * getters and fields, so construction order follows first use rather than field order. LazyKt.lazy
 * without a mode synchronizes initialization, and an initializer that throws leaves its entry
 * uninitialized, so the next access retries.
 */
package app.core;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Every field is public, so providers in this package read entries such as apiClient or imageCache
 * without a getter; getters exist for only some of the entries.
 */
public final class AppModule {
   /**
    * Receiver for the getters; the lazies themselves are static, so every reference shares one
    * graph.
    */
   public static final AppModule INSTANCE = new AppModule();
   /**
    * Field names do not match the provider or the built type: appViewModel, for example, holds a
    * JobSchedulerApi built by AppViewModelProvider. Check each provider's invoke to know what an
    * entry holds.
    */
   public static final Lazy appViewModel = LazyKt.lazy(AppViewModelProvider.INSTANCE);
   public static final Lazy cacheStore = LazyKt.lazy(SyncProvider.INSTANCE);
   public static final Lazy userSession = LazyKt.lazy(StoreProvider.INSTANCE);
   public static final Lazy repository = LazyKt.lazy(BookmarkProvider.INSTANCE);
   public static final Lazy networkClient = LazyKt.lazy(TextFormatterProvider.INSTANCE);
   public static final Lazy pageLoader = LazyKt.lazy(PageLoaderProvider.INSTANCE);
   public static final Lazy pageRouter = LazyKt.lazy(ImageProvider.INSTANCE);
   public static final Lazy settingsStore = LazyKt.lazy(SettingsProvider.INSTANCE);
   public static final Lazy sessionHolder = LazyKt.lazy(StateProvider.INSTANCE);
   public static final Lazy listAdapter = LazyKt.lazy(ListProvider.INSTANCE);
   public static final Lazy imageCache = LazyKt.lazy(ImageCacheProvider.INSTANCE);
   public static final Lazy eventBus = LazyKt.lazy(ReaderProvider.INSTANCE);
   public static final Lazy pageStore = LazyKt.lazy(TaskProvider.INSTANCE);
   public static final Lazy taskQueue = LazyKt.lazy(LoaderCacheProvider.INSTANCE);
   public static final Lazy pageRepository = LazyKt.lazy(PageStoreProvider.INSTANCE);
   public static final Lazy searchIndex = LazyKt.lazy(RendererProvider.INSTANCE);
   public static final Lazy textFormatter = LazyKt.lazy(LoaderProvider.INSTANCE);
   public static final Lazy cacheEntries = LazyKt.lazy(StateStoreProvider.INSTANCE);
   public static final Lazy cacheManager = LazyKt.lazy(CacheManagerFactoryProvider.INSTANCE);
   public static final Lazy dataStore = LazyKt.lazy(DataProvider.INSTANCE);
   public static final Lazy syncService = LazyKt.lazy(ApiClientProvider.INSTANCE);
   public static final Lazy requestFactory = LazyKt.lazy(RequestProvider.INSTANCE);
   public static final Lazy menuBuilder = LazyKt.lazy(HistoryProvider.INSTANCE);
   public static final Lazy menuHandler = LazyKt.lazy(PageSourceProvider.INSTANCE);
   public static final Lazy defaultOptions = LazyKt.lazy(OptionsProvider.INSTANCE);
   public static final Lazy preferences = LazyKt.lazy(TrueFlagProvider.INSTANCE);
   public static final Lazy dialogHelper = LazyKt.lazy(DialogProvider.INSTANCE);
   public static final Lazy clockProvider = LazyKt.lazy(ClockProvider.INSTANCE);
   /**
    * historyStore holds the SensitivityHandler that getSettings returns.
    */
   public static final Lazy historyStore = LazyKt.lazy(ActionProvider.INSTANCE);
   public static final Lazy httpClient = LazyKt.lazy(HttpClientProvider.INSTANCE);
   public static final Lazy linkResolver = LazyKt.lazy(SchedulerProvider.INSTANCE);
   public static final Lazy loaderCache = LazyKt.lazy(ViewModelProvider.INSTANCE);
   public static final Lazy renderer = LazyKt.lazy(CacheManagerProvider.INSTANCE);
   public static final Lazy tokenProvider = LazyKt.lazy(TokenProvider.INSTANCE);
   public static final Lazy configLoader = LazyKt.lazy(CacheProvider.INSTANCE);
   public static final Lazy downloadManager = LazyKt.lazy(LinkCacheProvider.INSTANCE);
   public static final Lazy fileStore = LazyKt.lazy(ConfigProvider.INSTANCE);
   public static final Lazy logWriter = LazyKt.lazy(ResolverProvider.INSTANCE);
   public static final Lazy mediaCache = LazyKt.lazy(EventBusProvider.INSTANCE);
   public static final Lazy jobScheduler = LazyKt.lazy(SessionProvider.INSTANCE);
   public static final Lazy apiClient = LazyKt.lazy(LogProvider.INSTANCE);
   public static final Lazy stateStore = LazyKt.lazy(PreferencesProvider.INSTANCE);
   public static final Lazy sessionConfigStore = LazyKt.lazy(DataSourceProvider.INSTANCE);
   public static final Lazy bookmarkStore = LazyKt.lazy(CacheStoreProvider.INSTANCE);
   public static final Lazy pageCache = LazyKt.lazy(RepositoryProvider.INSTANCE);
   public static final Lazy viewRouter = LazyKt.lazy(QueryProvider.INSTANCE);
   public static final Lazy tabManager = LazyKt.lazy(PageRepositoryProvider.INSTANCE);
   public static final Lazy searchService = LazyKt.lazy(SearchServiceProvider.INSTANCE);
   public static final Lazy filterRegistry = LazyKt.lazy(FilterProvider.INSTANCE);
   public static final Lazy themeProvider = LazyKt.lazy(ThemeProvider.INSTANCE);
   public static final Lazy noticeService = LazyKt.lazy(SearchProvider.INSTANCE);
   public static final Lazy searchSettings = LazyKt.lazy(OptionsFactoryProvider.INSTANCE);
   public static final Lazy pageFactory = LazyKt.lazy(PageFactoryProvider.INSTANCE);
   public static final Lazy defaultDataBuilder = LazyKt.lazy(DataBuilderProvider.INSTANCE);

   /**
    * Each getter casts getValue to the type its provider builds. If a provider is changed to
    * return another type, the cast fails with ClassCastException at first use, not at startup.
    */
   public final MetricsCollector getDataBuilder() {
      return (MetricsCollector)((Lazy)defaultDataBuilder).getValue();
   }

   public final HttpSource getHttpSource() {
      return (HttpSource)((Lazy)httpClient).getValue();
   }

   public final Downloader getDownloader() {
      return (Downloader)((Lazy)dataStore).getValue();
   }

   public final SensitivityHandler getSettings() {
      return (SensitivityHandler)((Lazy)historyStore).getValue();
   }

   public final SessionEventTracker getClient() {
      return (SessionEventTracker)((Lazy)logWriter).getValue();
   }

   public final SessionHandler getPageLoader() {
      return (SessionHandler)((Lazy)fileStore).getValue();
   }

   public final SessionRecordIdStorage getBookmarkStore() {
      return (SessionRecordIdStorage)((Lazy)bookmarkStore).getValue();
   }

   public final SessionDatabase getPageCacheStore() {
      return (SessionDatabase)((Lazy)pageCache).getValue();
   }

   /**
    * This one SessionTable is handed to ApiClient, TaskQueueHandler, SessionDatabase, EventBus,
    * UploadWorker and other services, so they all work on the same instance.
    */
   public final SessionTable getEvents() {
      return (SessionTable)((Lazy)mediaCache).getValue();
   }

   public final TaskQueueHandler getSearchIndex() {
      return (TaskQueueHandler)((Lazy)tokenProvider).getValue();
   }

   public final EventMetadataHolder getCacheStore() {
      return (EventMetadataHolder)((Lazy)cacheManager).getValue();
   }

   public final DownloadManager getDownloadManager() {
      return (DownloadManager)((Lazy)downloadManager).getValue();
   }

   public final SessionStore getApiClient() {
      return (SessionStore)((Lazy)eventBus).getValue();
   }

   /**
    * First use builds the page source's whole chain: RestContext, SessionConfigStore, session
    * table and SessionDatabase. The database in turn pulls in DownloadManager,
    * IdentificationHandler, SessionScheduler and SessionRecordIdStorage.
    */
   public final ConfigurationHandler2 getPageSource() {
      return (ConfigurationHandler2)((Lazy)pageRepository).getValue();
   }

   public final IdentificationHandler getLinkResolver() {
      return (IdentificationHandler)((Lazy)linkResolver).getValue();
   }

   public final InternalLogHandler getStateCache() {
      return (InternalLogHandler)((Lazy)cacheEntries).getValue();
   }

   /**
    * No provider may request, through any chain of getters, the entry it is itself building,
    * because that would re-enter the same lazy during its own initialization.
    */
   public final JobSchedulerApi getAppCache() {
      return (JobSchedulerApi)((Lazy)appViewModel).getValue();
   }
}
