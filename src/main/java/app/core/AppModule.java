package app.core;

import app.lazy.Lazy;
import app.lazy.LazyValue;
import app.lazy.LazyFactory;

/**
 * Holds the shared objects as static Lazy entries, each backed by a provider singleton whose
 * invoke builds the object. Providers fetch their own inputs back through this class, so no chain
 * of inputs may lead back to the entry being built.
 */
public final class AppModule {
   /**
    * INSTANCE holds no state of its own, so calling getters on it only reads the static Lazy
    * fields below.
    */
   public static final AppModule INSTANCE = new AppModule();
   /**
    * The provider, not the field name, decides what an entry holds. For example, settingsStore
    * holds a SettingsStore, but historyStore holds a SensitivityHandler built by ActionProvider.
    * Every cast must name the class that entry's provider constructs, or it throws
    * ClassCastException when read.
    */
   public static final Lazy appViewModel = LazyFactory.lazy(AppViewModelProvider.INSTANCE);
   public static final Lazy cacheStore = LazyFactory.lazy(SyncProvider.INSTANCE);
   public static final Lazy userSession = LazyFactory.lazy(StoreProvider.INSTANCE);
   public static final Lazy repository = LazyFactory.lazy(BookmarkProvider.INSTANCE);
   public static final Lazy networkClient = LazyFactory.lazy(TextFormatterProvider.INSTANCE);
   public static final Lazy pageLoader = LazyFactory.lazy(PageLoaderProvider.INSTANCE);
   public static final Lazy pageRouter = LazyFactory.lazy(ImageProvider.INSTANCE);
   public static final Lazy settingsStore = LazyFactory.lazy(SettingsProvider.INSTANCE);
   public static final Lazy sessionHolder = LazyFactory.lazy(StateProvider.INSTANCE);
   public static final Lazy listAdapter = LazyFactory.lazy(ListProvider.INSTANCE);
   public static final Lazy imageCache = LazyFactory.lazy(ImageCacheProvider.INSTANCE);
   public static final Lazy eventBus = LazyFactory.lazy(ReaderProvider.INSTANCE);
   public static final Lazy pageStore = LazyFactory.lazy(TaskProvider.INSTANCE);
   public static final Lazy taskQueue = LazyFactory.lazy(LoaderCacheProvider.INSTANCE);
   public static final Lazy pageRepository = LazyFactory.lazy(PageStoreProvider.INSTANCE);
   public static final Lazy searchIndex = LazyFactory.lazy(RendererProvider.INSTANCE);
   public static final Lazy textFormatter = LazyFactory.lazy(LoaderProvider.INSTANCE);
   public static final Lazy cacheEntries = LazyFactory.lazy(StateStoreProvider.INSTANCE);
   public static final Lazy cacheManager = LazyFactory.lazy(CacheManagerFactoryProvider.INSTANCE);
   public static final Lazy dataStore = LazyFactory.lazy(DataProvider.INSTANCE);
   public static final Lazy syncService = LazyFactory.lazy(ApiClientProvider.INSTANCE);
   public static final Lazy requestFactory = LazyFactory.lazy(RequestProvider.INSTANCE);
   public static final Lazy menuBuilder = LazyFactory.lazy(HistoryProvider.INSTANCE);
   public static final Lazy menuHandler = LazyFactory.lazy(PageSourceProvider.INSTANCE);
   public static final Lazy defaultOptions = LazyFactory.lazy(OptionsProvider.INSTANCE);
   public static final Lazy preferences = LazyFactory.lazy(TrueFlagProvider.INSTANCE);
   public static final Lazy dialogHelper = LazyFactory.lazy(DialogProvider.INSTANCE);
   public static final Lazy clockProvider = LazyFactory.lazy(ClockProvider.INSTANCE);
   public static final Lazy historyStore = LazyFactory.lazy(ActionProvider.INSTANCE);
   public static final Lazy httpClient = LazyFactory.lazy(HttpClientProvider.INSTANCE);
   public static final Lazy linkResolver = LazyFactory.lazy(SchedulerProvider.INSTANCE);
   public static final Lazy loaderCache = LazyFactory.lazy(ViewModelProvider.INSTANCE);
   public static final Lazy renderer = LazyFactory.lazy(CacheManagerProvider.INSTANCE);
   public static final Lazy tokenProvider = LazyFactory.lazy(TokenProvider.INSTANCE);
   public static final Lazy configLoader = LazyFactory.lazy(CacheProvider.INSTANCE);
   public static final Lazy downloadManager = LazyFactory.lazy(LinkCacheProvider.INSTANCE);
   public static final Lazy fileStore = LazyFactory.lazy(ConfigProvider.INSTANCE);
   public static final Lazy logWriter = LazyFactory.lazy(ResolverProvider.INSTANCE);
   public static final Lazy mediaCache = LazyFactory.lazy(EventBusProvider.INSTANCE);
   public static final Lazy jobScheduler = LazyFactory.lazy(SessionProvider.INSTANCE);
   public static final Lazy apiClient = LazyFactory.lazy(LogProvider.INSTANCE);
   public static final Lazy stateStore = LazyFactory.lazy(PreferencesProvider.INSTANCE);
   public static final Lazy sessionConfigStore = LazyFactory.lazy(DataSourceProvider.INSTANCE);
   public static final Lazy bookmarkStore = LazyFactory.lazy(CacheStoreProvider.INSTANCE);
   public static final Lazy pageCache = LazyFactory.lazy(RepositoryProvider.INSTANCE);
   public static final Lazy viewRouter = LazyFactory.lazy(QueryProvider.INSTANCE);
   public static final Lazy tabManager = LazyFactory.lazy(PageRepositoryProvider.INSTANCE);
   public static final Lazy searchService = LazyFactory.lazy(SearchServiceProvider.INSTANCE);
   public static final Lazy filterRegistry = LazyFactory.lazy(FilterProvider.INSTANCE);
   public static final Lazy themeProvider = LazyFactory.lazy(ThemeProvider.INSTANCE);
   public static final Lazy noticeService = LazyFactory.lazy(SearchProvider.INSTANCE);
   public static final Lazy searchSettings = LazyFactory.lazy(OptionsFactoryProvider.INSTANCE);
   public static final Lazy pageFactory = LazyFactory.lazy(PageFactoryProvider.INSTANCE);
   public static final Lazy defaultDataBuilder = LazyFactory.lazy(DataBuilderProvider.INSTANCE);

   /**
    * MetricsCollector is built with no inputs, so any provider can call this getter without
    * pulling in other entries.
    */
   public final MetricsCollector getDataBuilder() {
      return (MetricsCollector)((LazyValue)defaultDataBuilder).getValue();
   }

   public final HttpSource getHttpSource() {
      return (HttpSource)((LazyValue)httpClient).getValue();
   }

   public final Downloader getDownloader() {
      return (Downloader)((LazyValue)dataStore).getValue();
   }

   public final SensitivityHandler getSettings() {
      return (SensitivityHandler)((LazyValue)historyStore).getValue();
   }

   public final SessionEventTracker getClient() {
      return (SessionEventTracker)((LazyValue)logWriter).getValue();
   }

   public final SessionHandler getPageLoader() {
      return (SessionHandler)((LazyValue)fileStore).getValue();
   }

   public final SessionRecordIdStorage getBookmarkStore() {
      return (SessionRecordIdStorage)((LazyValue)bookmarkStore).getValue();
   }

   public final SessionDatabase getPageCacheStore() {
      return (SessionDatabase)((LazyValue)pageCache).getValue();
   }

   public final SessionTable getEvents() {
      return (SessionTable)((LazyValue)mediaCache).getValue();
   }

   /**
    * Getter names differ from the entries they read: this one returns the TaskQueueHandler that
    * TokenProvider builds from apiClient and events.
    */
   public final TaskQueueHandler getSearchIndex() {
      return (TaskQueueHandler)((LazyValue)tokenProvider).getValue();
   }

   public final EventMetadataHolder getCacheStore() {
      return (EventMetadataHolder)((LazyValue)cacheManager).getValue();
   }

   public final DownloadManager getDownloadManager() {
      return (DownloadManager)((LazyValue)downloadManager).getValue();
   }

   public final SessionStore getApiClient() {
      return (SessionStore)((LazyValue)eventBus).getValue();
   }

   /**
    * Most providers call this getter. PageStoreProvider needs pageStore, sessionConfigStore,
    * events and pageCacheStore to build it, so none of those may depend back on pageSource.
    */
   public final ConfigurationHandler2 getPageSource() {
      return (ConfigurationHandler2)((LazyValue)pageRepository).getValue();
   }

   public final IdentificationHandler getLinkResolver() {
      return (IdentificationHandler)((LazyValue)linkResolver).getValue();
   }

   public final InternalLogHandler getStateCache() {
      return (InternalLogHandler)((LazyValue)cacheEntries).getValue();
   }

   /**
    * Building the JobSchedulerApi pulls in the Application, bookmarkStore, the UploadWorker and
    * pageSource. The first call here can therefore construct a large part of the graph.
    */
   public final JobSchedulerApi getAppCache() {
      return (JobSchedulerApi)((LazyValue)appViewModel).getValue();
   }
}
