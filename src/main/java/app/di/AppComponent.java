/*
 * Builds the application-wide object graph from cached providers, each backed by one numbered
 * SwitchingProvider case. The graph covers the analytics and push helpers, the app update manager,
 * a Room database with its cache layers, one Retrofit stack, and the remote data sources and
 * repositories built on top of them. The constructor stores the two modules and then fills every
 * provider field, but nothing is built until a provider's get() runs. Each case pulls its inputs
 * through other provider fields of the same component, so one repository request walks down the
 * chain: case 4 reaches 5, 6, 7 and 8 for the cache, and 9, 10, 11, 12, 13 and 14 for the network.
 * Each object built along the way is reused by every later request. injectApplication hands the
 * analytics and push helpers to the application object.
 */
package app.di;

import android.content.Context;

import app.datasource.ActivityTrackApi;
import app.datasource.ActivityTrackApiImpl;
import app.datasource.AuthApi;
import app.datasource.AuthApiImpl;
import app.datasource.CertificateVipDataSource;
import app.datasource.FeedApi;
import app.datasource.FeedApiImpl;
import app.datasource.FeedbackApi;
import app.datasource.FeedbackApiImpl;
import app.datasource.NetworkDataSource;
import app.datasource.NetworkDataSourceImpl;
import app.datasource.PledgeDataSource;
import app.datasource.PledgeDataSourceImpl;
import app.datasource.QuizDataSource;
import app.datasource.QuizDataSourceImpl;
import app.datasource.QuizListDataSource;
import app.datasource.QuizListDataSourceImpl;
import app.datasource.ReferDataSource;
import app.datasource.ReferDataSourceImpl;
import app.datasource.ShareDataSource;
import app.datasource.ShareDataSourceImpl;
import app.datasource.StateDataSource;
import app.datasource.StateDataSourceImpl;
import app.datasource.UserDataSource;
import app.datasource.UserDataSourceImpl;
import app.datasource.VipDataSourceImpl;

import app.mapper.AssemblyMapper;
import app.mapper.AuthMapper;
import app.mapper.FeedMapper;
import app.mapper.IntroMapper;
import app.mapper.ReferMapper;
import app.mapper.ShareMapper;
import app.mapper.UserInfoMapper;
import app.mapper.UserProfileMapper;
import app.mapper.VipMapper;

import app.interactors.ActivityTrackRepository;
import app.interactors.ApiHolder;
import app.interactors.FeedDataMapper;
import app.interactors.FeedbackRepositoryDeps;
import app.interactors.MainRepository;
import app.interactors.PledgeRepository;
import app.interactors.QuizListSources;
import app.interactors.QuizSources;
import app.interactors.ReferralDependencies;
import app.interactors.RepositoryDependencies;
import app.interactors.RepositoryDependencies2;
import app.interactors.StateListSources;
import app.interactors.UserRepositoryDeps;

import app.homecache.DataCacheDao;
import app.network.AppRetrofitService;
import app.network.AppRetrofitServiceImpl;

import analytics.CacheDataSource;
import analytics.CacheDataSourceImpl;

import api.MainApi;
import api.PageApi;

import auth.TokenInterceptor;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.quameno.QuameNoApplication;
import com.quameno.framework.datasource.cache.database.QuameNoDataBase;
import com.moe.pushlibrary.MoEHelper;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import androidx.room.Room;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import module.AppModule;
import networking.NetworkModule;
import networking.RequestInterceptor;

/**
 * Holds one Provider field per binding. SwitchingProvider is a static nested class with no
 * implicit outer instance, so it reaches these fields through the component reference it stores.
 */
public final class AppComponent extends ApplicationComponentBase {
  /**
   * Self reference given to every SwitchingProvider and to the retained builder. As a field
   * initializer it is set before the constructor body runs, so initialize can already pass it.
   */
  public final AppComponent appComponent = this;

  /**
   * Only null-checked, in cases 0, 1, 2, 3 and 23; no method is called on it in this class.
   */
  public final AppModule appModule;

  /**
   * Source of the application Context for cases 0, 1, 2, 8 and 12, read through the context
   * factory each time one of those cases runs.
   */
  public final ApplicationContextModule applicationModule;

  public Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public Provider<MoEHelper> moEHelperProvider;

  public Provider<AppUpdateManager> provideBuildInfoProvider;

  public Provider<Executor> provideUiThreadExecutorProvider;

  /**
   * The DAO-backed cache built by case 6. It is a different type from the
   * analytics.CacheDataSource in the next field, which wraps it.
   */
  public Provider<app.cache.CacheDataSource> provideNoteCacheProvider;

  /**
   * The cache source from case 5, taken by cases 4, 15, 19, 24, 26, 30, 32, 34 and 38. Because it
   * is built once, all of those repositories share one instance and one database.
   */
  public Provider<CacheDataSource> provideNoteApiProvider;

  public Provider<QuameNoDataBase> provideNoteDbProvider;

  public Provider<DataCacheDao> provideNoteDaoProvider;

  public Provider<Gson> gsonProvider;

  /**
   * A builder, not a built Retrofit. Cases 11 and 14 each call build() on this one cached builder,
   * so both interfaces get the same client, interceptors and base URL.
   */
  public Provider<Retrofit.Builder> provideRetrofitProvider;

  public Provider<MainApi> apiProvider;

  public Provider<AppRetrofitService> appRetrofitServiceProvider;

  public Provider<RepositoryDependencies> authRepositoryProvider;

  public Provider<PageApi> apiInterfaceProvider;

  public Provider<AuthApi> provideAuthDataSourceProvider;

  public Provider<StateListSources> stateRepositoryProvider;

  public Provider<StateDataSource> provideStateDataSourceProvider;

  public Provider<ActivityTrackApi> provideActivityTrackDataSourceProvider;

  public Provider<ActivityTrackRepository> activityTrackRepositoryProvider;

  public Provider<FeedDataMapper> feedRepositoryProvider;

  public Provider<FeedApi> provideFeedDataSourceProvider;

  public Provider<FeedbackRepositoryDeps> feedbackRepositoryProvider;

  public Provider<FeedbackApi> provideFeedbackDataSourceProvider;

  /**
   * The IO dispatcher from case 23, shared by cases 21, 26 and 29.
   */
  public Provider<CoroutineDispatcher> provideDispatcherProvider;

  /**
   * Holds the UserDataSource built by case 25, whatever the field name suggests.
   */
  public Provider<UserDataSource> userRepositoryProvider;

  public Provider<UserRepositoryDeps> userInfoRepositoryProvider;

  public Provider<NetworkDataSource> networkDataSourceProvider;

  public Provider<PledgeDataSource> provideUpdatePledgeStateDataSourceProvider;

  public Provider<MainRepository> pledgeRepositoryProvider;

  public Provider<PledgeRepository> pledgeDataRepositoryProvider;

  public Provider<QuizDataSource> provideQuizNetworkDataSourceProvider;

  public Provider<QuizSources> quizRepositoryProvider;

  /**
   * Differs from provideQuizNetworkDataSourceProvider only by case. This one yields the
   * QuizListDataSource of case 33, while the other yields the QuizDataSource of case 31.
   */
  public Provider<QuizListDataSource> provideQuiznetworkDataSourceProvider;

  public Provider<QuizListSources> quizStorageRepositoryProvider;

  public Provider<ReferDataSource> provideReferDataSourceProvider;

  public Provider<ReferralDependencies> referRepositoryProvider;

  /**
   * Yields the ShareDataSource of case 37, which case 36 wraps in an ApiHolder.
   */
  public Provider<ShareDataSource> sessionDataSourceProvider;

  public Provider<ApiHolder> sessionRepositoryProvider;

  public Provider<CertificateVipDataSource> provideDataSourceProvider;

  public Provider<RepositoryDependencies2> vipRepositoryProvider;

  /**
   * Stores the modules, then creates all providers. Constructing and wrapping a SwitchingProvider
   * only stores two values, so building the component opens no database and makes no network
   * client.
   */
  public AppComponent(AppModule appModuleParam, ApplicationContextModule applicationModuleParam,
      ApplicationModule apiModuleParam) {
    this.appModule = appModuleParam;
    this.applicationModule = applicationModuleParam;

    initialize(appModuleParam, applicationModuleParam, apiModuleParam);

  }

  // Every provider is wrapped in a DoubleCheck, so each binding is built once
  private void initialize(final AppModule appModuleParam, final ApplicationContextModule applicationModuleParam,
      final ApplicationModule apiModuleParam) {
    // Field order does not follow the ids. Each field is paired with the case that builds its
    // type, for example gsonProvider with 13 and provideRetrofitProvider with 12. Because the cast
    // to T is unchecked, pairing a field with the wrong id surfaces only later, as a
    // ClassCastException where the value is used.
    this.firebaseAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 0));
    this.moEHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 1));
    this.provideBuildInfoProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 2));
    this.provideUiThreadExecutorProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 3));
    // Ids 6 and 5 are listed here in dependency order. SwitchingProvider reads the fields only
    // inside get(), so the order would matter only if a get() ran before initialize returned.
    this.provideNoteCacheProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 6));
    this.provideNoteApiProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 5));
    this.provideNoteDbProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 8));
    this.provideNoteDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 7));
    this.gsonProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 13));
    this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 12));
    this.apiProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 11));
    this.appRetrofitServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 10));
    this.apiInterfaceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 14));
    this.provideAuthDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 9));
    this.authRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 4));
    this.provideStateDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 16));
    this.stateRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 15));
    this.provideActivityTrackDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 18));
    this.activityTrackRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 17));
    this.provideFeedDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 20));
    this.feedRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 19));
    this.provideFeedbackDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 22));
    this.provideDispatcherProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 23));
    this.feedbackRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 21));
    this.userRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 25));
    this.userInfoRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 24));
    this.networkDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 27));
    this.provideUpdatePledgeStateDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 28));
    this.pledgeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 26));
    this.pledgeDataRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 29));
    this.provideQuizNetworkDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 31));
    this.quizRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 30));
    this.provideQuiznetworkDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 33));
    this.quizStorageRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 32));
    this.provideReferDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 35));
    this.referRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 34));
    this.sessionDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 37));
    this.sessionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 36));
    this.provideDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 39));
    this.vipRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, 38));
  }

  /**
   * The first call runs cases 0 and 1 and fills the application's two fields. A later injection
   * receives the same cached instances rather than new ones.
   */
  @Override
  public void injectApplication(QuameNoApplication app) {
    app.firebaseAnalytics = firebaseAnalyticsProvider.get();
    app.moEHelper = moEHelperProvider.get();
  }

  @Override
  public ViewComponentBuilder retainedComponentBuilder() {
    // Each call returns a new builder tied to this component, so every component it creates
    // resolves against the same cached bindings.
    return new ViewComponentBuilder(appComponent, null);
  }

  /**
   * Serves all 40 bindings with one class. The id picks the case in get(), so a new binding needs
   * a new case, a new field and a line in initialize with the matching id.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final AppComponent appComponent;

    /**
     * Set once at construction. Only values 0 to 39 have a case; any other value reaches the
     * default branch.
     */
    public final int id;

    public SwitchingProvider(AppComponent appComponent, int id) {
      this.appComponent = appComponent;
      this.id = id;
    }

    /**
     * Called by the wrapping DoubleCheck, which keeps the result. Each case fetches its inputs
     * through the component's cached providers, checks them with the Kotlin intrinsics and returns
     * the new object cast to T without a runtime type check.
     */
    @Override
    public T get() {
      int providerId = id;
      switch (providerId) {
        case 0: // FirebaseAnalytics
        {
          AppComponent component = appComponent;
          AppModule module = component.appModule;
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule);
          // A null module fails here with a NullPointerException before the analytics instance is
          // requested. The module itself is not used further.
          Objects.requireNonNull(module);
          FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
          Intrinsics.checkNotNull(analytics);
          return (T) analytics;
        }

        case 1: // MoEHelper
        {
          AppComponent component = appComponent;
          AppModule module = component.appModule;
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule);
          Objects.requireNonNull(module);
          MoEHelper helper = MoEHelper.getInstance(context);
          // A null result fails at this point, with the expression text as the message, instead of
          // surfacing later inside the application class.
          Intrinsics.checkNotNullExpressionValue(helper, "getInstance(context)");
          return (T) helper;
        }

        case 2: // AppUpdateManager
        {
          AppComponent component = appComponent;
          AppModule module = component.appModule;
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule);
          Objects.requireNonNull(module);
          // Created once for the component, so every update check made through this provider uses
          // the same manager.
          AppUpdateManager manager = AppUpdateManagerFactory.create(context);
          Intrinsics.checkNotNullExpressionValue(manager, "create(context)");
          return (T) manager;
        }

        case 3: // java.util.concurrent.Executor
        {
          // The module is only null-checked. The executor itself is the shared main-thread
          // executor, not a new one per call.
          Objects.requireNonNull(appComponent.appModule);
          Executor mainThread = TaskExecutors.MAIN_THREAD;
          Intrinsics.checkNotNullExpressionValue(mainThread, "MAIN_THREAD");
          return (T) mainThread;
        }

        case 4: // app.interactors.RepositoryDependencies
        {
          // The first request here may trigger two chains: cases 5, 6, 7 and 8 for the cache
          // source, and 9, 10, 11, 12, 13 and 14 for the auth source. Each object built on the way
          // stays cached.
          CacheDataSource cacheDataSource = appComponent.provideNoteApiProvider.get();
          AuthApi authDataSource = appComponent.provideAuthDataSourceProvider.get();
          // The string passed to each check appears only in the failure message; it has no other
          // effect.
          Intrinsics.checkNotNullParameter(cacheDataSource, "cacheDataSource");
          Intrinsics.checkNotNullParameter(authDataSource, "authDataSource");
          return (T) new RepositoryDependencies(cacheDataSource, authDataSource);
        }

        case 5: // analytics.CacheDataSource
        {
          // Wraps the DAO-level cache from case 6. The database is therefore opened on the first
          // request for any repository that reads the cache.
          app.cache.CacheDataSource cacheService = appComponent.provideNoteCacheProvider.get();
          Intrinsics.checkNotNullParameter(cacheService, "quameNoService");
          return (T) new CacheDataSourceImpl(cacheService, null);
        }

        case 6: // app.cache.CacheDataSource
        {
          // Pulls the DAO from case 7, which in turn opens the database in case 8 on first use.
          DataCacheDao dao = appComponent.provideNoteDaoProvider.get();
          Intrinsics.checkNotNullParameter(dao, "quameNoDao");
          return (T) new app.cache.CacheDataSourceImpl(dao);
        }

        case 7: // app.homecache.DataCacheDao
        {
          QuameNoDataBase database = appComponent.provideNoteDbProvider.get();
          Intrinsics.checkNotNullParameter(database, "quameNoDb");
          // The DAO comes from the cached database, so every DAO user shares one Room instance. If
          // the DAO is null, the exception propagates and nothing is cached, so the next get()
          // tries again.
          DataCacheDao dao = database.quameNoDao();
          Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
          return (T) dao;
        }

        case 8: // QuameNoDataBase, built by Room's database builder
        {
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule);
          // allowMainThreadQueries lets queries run on the UI thread without Room raising its
          // main-thread error. fallbackToDestructiveMigration makes Room drop and recreate the
          // tables when the stored schema version has no migration path, which loses the cached
          // rows. The string is the database file name, so changing it opens a different, empty
          // file.
          QuameNoDataBase database = Room.databaseBuilder(context, QuameNoDataBase.class, "modi_para_db")
              .allowMainThreadQueries().fallbackToDestructiveMigration().build();
          return (T) database;
        }

        case 9: // app.datasource.AuthApi
        {
          AppRetrofitService service = appComponent.appRetrofitServiceProvider.get();
          // A new mapper is made per build, but the data source is cached, so only one AuthMapper
          // exists per component.
          AuthMapper mapper = new AuthMapper();
          NetworkModule module = NetworkModule.INSTANCE;
          Intrinsics.checkNotNullParameter(service, "appRetrofitService");
          return (T) new AuthApiImpl(service, mapper);
        }

        case 10: // app.network.AppRetrofitService
        {
          // Fetching both interfaces runs cases 11 and 14. Both build from the one cached builder
          // of case 12, so they share its OkHttpClient.
          MainApi api = appComponent.apiProvider.get();
          PageApi apiInterface = appComponent.apiInterfaceProvider.get();
          NetworkModule module = NetworkModule.INSTANCE;
          Intrinsics.checkNotNullParameter(api, "api");
          Intrinsics.checkNotNullParameter(apiInterface, "apiInterface");
          return (T) new AppRetrofitServiceImpl(api, apiInterface);
        }

        case 11: // api.MainApi
        {
          Retrofit.Builder retrofit = appComponent.provideRetrofitProvider.get();
          NetworkModule module = NetworkModule.INSTANCE;
          Intrinsics.checkNotNullParameter(retrofit, "retrofit");
          // build() makes a new Retrofit each time it is called. This case and case 14 each get
          // their own instance, configured from the same builder.
          Object api = retrofit.build().create(MainApi.class);
          Intrinsics.checkNotNullExpressionValue(api, "retrofit.build().create(Api::class.java)");
          return (T) api;
        }

        case 12: // Retrofit builder with its own lenient Gson converter
        {
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule);
          // Fetching this provider runs case 13 once, before the builder is configured.
          Gson gson = appComponent.gsonProvider.get();
          NetworkModule module = NetworkModule.INSTANCE;
          Intrinsics.checkNotNullParameter(gson, "gson");
          // Responses are parsed with this lenient Gson, which accepts some non-strict JSON, such
          // as unquoted names or single-quoted strings, that a strict reader rejects.
          Gson lenientGson = new GsonBuilder().setLenient().create();
          Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
          OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
          RequestInterceptor requestInterceptor = new RequestInterceptor(context);
          // Interceptors are kept in the order added: RequestInterceptor (offline check), then the
          // TokenInterceptor (headers, failure report and one retry).
          clientBuilder.addInterceptor(requestInterceptor);
          clientBuilder.addInterceptor(new TokenInterceptor());
          // Connect, read and write each get 60 seconds, so a stalled call can wait up to a minute
          // in each phase before OkHttp fails it.
          TimeUnit unit = TimeUnit.SECONDS;
          clientBuilder.connectTimeout(60L, unit);
          clientBuilder.readTimeout(60L, unit);
          clientBuilder.writeTimeout(60L, unit);
          // The client is built once here and shared by every Retrofit instance made from this
          // builder.
          retrofitBuilder.client(clientBuilder.build());
          // HttpUrl.get throws IllegalArgumentException when the string is not a valid http or
          // https URL, so a bad base URL fails on the first network request, not at startup.
          HttpUrl baseUrl = HttpUrl.get(NetworkModule.INSTANCE.getBaseUrl());
          List<String> pathSegments = baseUrl.pathSegments();
          // The last path segment is empty only when the URL ends in a slash. A path of /v1/ gives
          // segments v1 and an empty one and passes; a path of /v1 gives only v1 and throws. A
          // bare host has the single segment "" and passes.
          if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
          }
          retrofitBuilder.baseUrl(baseUrl);
          // Only this converter is registered, so every request and response body goes through the
          // lenient Gson.
          retrofitBuilder.addConverterFactory(GsonConverterFactory.create(lenientGson));
          return (T) retrofitBuilder;
        }

        case 13: // Gson
        {
          NetworkModule module = NetworkModule.INSTANCE;
          // This Gson reads and writes only fields marked with Expose; all other fields are
          // skipped in both directions.
          return (T) new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        }

        case 14: // api.PageApi
        {
          Retrofit.Builder retrofit = appComponent.provideRetrofitProvider.get();
          NetworkModule module = NetworkModule.INSTANCE;
          Intrinsics.checkNotNullParameter(retrofit, "retrofit");
          // Like case 11, this builds a separate Retrofit from the shared builder and creates the
          // PageApi proxy from it.
          Object apiInterface = retrofit.build().create(PageApi.class);
          Intrinsics.checkNotNullExpressionValue(apiInterface, "retrofit.build().create(ApiInterface::class.java)");
          return (T) apiInterface;
        }

        case 15: // app.interactors.StateListSources
        {
          CacheDataSource cacheDataSource = appComponent.provideNoteApiProvider.get();
          // Running case 16 here brings up the Retrofit stack through case 10 if no earlier
          // request has.
          StateDataSource stateDataSource = appComponent.provideStateDataSourceProvider.get();
          Intrinsics.checkNotNullParameter(cacheDataSource, "cacheDataSource");
          Intrinsics.checkNotNullParameter(stateDataSource, "stateDataSource");
          return (T) new StateListSources(cacheDataSource, stateDataSource);
        }

        case 16: // app.datasource.StateDataSource
        {
          // Built on the single AppRetrofitService from case 10, like every data source case from
          // 16 through 39.
          AppRetrofitService service = appComponent.appRetrofitServiceProvider.get();
          NetworkModule module = NetworkModule.INSTANCE;
          Intrinsics.checkNotNullParameter(service, "appRetrofitService");
          return (T) new StateDataSourceImpl(service);
        }

        case 17: // app.interactors.ActivityTrackRepository
        {
          ActivityTrackApi activityTrackDataSource = appComponent.provideActivityTrackDataSourceProvider.get();
          Intrinsics.checkNotNullParameter(activityTrackDataSource, "activityTrackDataSource");
          // Holds only the remote source; unlike most repository cases here, it takes no cache
          // source.
          return (T) new ActivityTrackRepository(activityTrackDataSource);
        }

        case 18: // app.datasource.ActivityTrackApi
        {
          AppRetrofitService service = appComponent.appRetrofitServiceProvider.get();
          NetworkModule module = NetworkModule.INSTANCE;
          Intrinsics.checkNotNullParameter(service, "appRetrofitService");
          return (T) new ActivityTrackApiImpl(service);
        }

        case 19: // app.interactors.FeedDataMapper
        {
          CacheDataSource cacheDataSource = appComponent.provideNoteApiProvider.get();
          // Fetching the feed source runs case 20, which also makes the one FeedMapper this
          // component will use.
          FeedApi feedDataSource = appComponent.provideFeedDataSourceProvider.get();
          Intrinsics.checkNotNullParameter(cacheDataSource, "cacheDataSource");
          Intrinsics.checkNotNullParameter(feedDataSource, "feedDataSource");
          return (T) new FeedDataMapper(cacheDataSource, feedDataSource);
        }

        case 20: // app.datasource.FeedApi
        {
          AppRetrofitService service = appComponent.appRetrofitServiceProvider.get();
          FeedMapper mapper = new FeedMapper();
          NetworkModule module = NetworkModule.INSTANCE;
          Intrinsics.checkNotNullParameter(service, "appRetrofitService");
          return (T) new FeedApiImpl(service, mapper);
        }

        case 21: // app.interactors.FeedbackRepositoryDeps
        {
          FeedbackApi feedbackDataSource = appComponent.provideFeedbackDataSourceProvider.get();
          // Gets the shared IO dispatcher from case 23 rather than creating its own.
          CoroutineDispatcher ioDispatcher = appComponent.provideDispatcherProvider.get();
          Intrinsics.checkNotNullParameter(feedbackDataSource, "feedbackDataSource");
          Intrinsics.checkNotNullParameter(ioDispatcher, "ioDispatcher");
          return (T) new FeedbackRepositoryDeps(feedbackDataSource, ioDispatcher);
        }

        case 22: // app.datasource.FeedbackApi
        {
          AppRetrofitService service = appComponent.appRetrofitServiceProvider.get();
          NetworkModule module = NetworkModule.INSTANCE;
          Intrinsics.checkNotNullParameter(service, "appRetrofitService");
          return (T) new FeedbackApiImpl(service);
        }

        case 23: // CoroutineDispatcher
        {
          Objects.requireNonNull(appComponent.appModule);
          // Dispatchers.IO is a process-wide pool, so caching it only hands the same dispatcher to
          // cases 21, 26 and 29.
          CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
          Objects.requireNonNull(ioDispatcher, "Cannot return null from a non-@Nullable @Provides method");
          return (T) ioDispatcher;
        }

        case 24: // app.interactors.UserRepositoryDeps
        {
          CacheDataSource cacheDataSource = appComponent.provideNoteApiProvider.get();
          // This local receives the UserDataSource from case 25.
          UserDataSource userRepository = appComponent.userRepositoryProvider.get();
          Intrinsics.checkNotNullParameter(cacheDataSource, "cacheDataSource");
          Intrinsics.checkNotNullParameter(userRepository, "userRepository");
          return (T) new UserRepositoryDeps(cacheDataSource, userRepository);
        }

        case 25: // app.datasource.UserDataSource
        {
          AppRetrofitService service = appComponent.appRetrofitServiceProvider.get();
          // The four mappers are made once, together with the data source. Because the data source
          // is cached, it keeps the same mapper instances for the life of the component.
          UserProfileMapper userProfileMapper = new UserProfileMapper();
          AssemblyMapper assemblyMapper = new AssemblyMapper();
          ReferMapper referMapper = new ReferMapper();
          UserInfoMapper userInfoMapper = new UserInfoMapper();
          NetworkModule module = NetworkModule.INSTANCE;
          Intrinsics.checkNotNullParameter(service, "appRetrofitService");
          return (T) new UserDataSourceImpl(service, userProfileMapper, assemblyMapper, referMapper, userInfoMapper);
        }

        case 26: // app.interactors.MainRepository
        {
          // Takes four inputs. The pledge source is the same cached instance that case 29 hands to
          // PledgeRepository, so both repositories talk to one PledgeDataSource.
          CacheDataSource cacheDataSource = appComponent.provideNoteApiProvider.get();
          NetworkDataSource networkDataSource = appComponent.networkDataSourceProvider.get();
          PledgeDataSource pledgeDataSource = appComponent.provideUpdatePledgeStateDataSourceProvider.get();
          CoroutineDispatcher ioDispatcher = appComponent.provideDispatcherProvider.get();
          Intrinsics.checkNotNullParameter(cacheDataSource, "cacheDataSource");
          Intrinsics.checkNotNullParameter(networkDataSource, "networkDataSource");
          Intrinsics.checkNotNullParameter(pledgeDataSource, "pledgeDataSource");
          Intrinsics.checkNotNullParameter(ioDispatcher, "ioDispatcher");
          return (T) new MainRepository(cacheDataSource, networkDataSource, pledgeDataSource, ioDispatcher);
        }

        case 27: // app.datasource.NetworkDataSource
        {
          AppRetrofitService service = appComponent.appRetrofitServiceProvider.get();
          NetworkModule module = NetworkModule.INSTANCE;
          Intrinsics.checkNotNullParameter(service, "appRetrofitService");
          return (T) new NetworkDataSourceImpl(service, null);
        }

        case 28: // app.datasource.PledgeDataSource
        {
          AppRetrofitService service = appComponent.appRetrofitServiceProvider.get();
          NetworkModule module = NetworkModule.INSTANCE;
          Intrinsics.checkNotNullParameter(service, "appRetrofitService");
          return (T) new PledgeDataSourceImpl(service);
        }

        case 29: // app.interactors.PledgeRepository
        {
          // The same cached PledgeDataSource as the one inside MainRepository from case 26.
          PledgeDataSource pledgeDataSource = appComponent.provideUpdatePledgeStateDataSourceProvider.get();
          CoroutineDispatcher ioDispatcher = appComponent.provideDispatcherProvider.get();
          Intrinsics.checkNotNullParameter(pledgeDataSource, "pledgeDataSource");
          Intrinsics.checkNotNullParameter(ioDispatcher, "ioDispatcher");
          return (T) new PledgeRepository(pledgeDataSource, ioDispatcher);
        }

        case 30: // app.interactors.QuizSources
        {
          CacheDataSource cacheDataSource = appComponent.provideNoteApiProvider.get();
          // Uses the quiz source from case 31, not the list source used by case 32.
          QuizDataSource quizDataSource = appComponent.provideQuizNetworkDataSourceProvider.get();
          Intrinsics.checkNotNullParameter(cacheDataSource, "cacheDataSource");
          Intrinsics.checkNotNullParameter(quizDataSource, "quizDataSource");
          return (T) new QuizSources(cacheDataSource, quizDataSource);
        }

        case 31: // app.datasource.QuizDataSource
        {
          AppRetrofitService service = appComponent.appRetrofitServiceProvider.get();
          NetworkModule module = NetworkModule.INSTANCE;
          Intrinsics.checkNotNullParameter(service, "appRetrofitService");
          return (T) new QuizDataSourceImpl(service);
        }

        case 32: // app.interactors.QuizListSources
        {
          CacheDataSource cacheDataSource = appComponent.provideNoteApiProvider.get();
          // Uses the list source from case 33, which is a separate object from the one in case 30.
          QuizListDataSource quizDataSource = appComponent.provideQuiznetworkDataSourceProvider.get();
          Intrinsics.checkNotNullParameter(cacheDataSource, "cacheDataSource");
          Intrinsics.checkNotNullParameter(quizDataSource, "quizDataSource");
          return (T) new QuizListSources(cacheDataSource, quizDataSource);
        }

        case 33: // app.datasource.QuizListDataSource
        {
          AppRetrofitService service = appComponent.appRetrofitServiceProvider.get();
          NetworkModule module = NetworkModule.INSTANCE;
          Intrinsics.checkNotNullParameter(service, "appRetrofitService");
          return (T) new QuizListDataSourceImpl(service);
        }

        case 34: // app.interactors.ReferralDependencies
        {
          CacheDataSource cacheDataSource = appComponent.provideNoteApiProvider.get();
          ReferDataSource referDataSource = appComponent.provideReferDataSourceProvider.get();
          Intrinsics.checkNotNullParameter(cacheDataSource, "cacheDataSource");
          Intrinsics.checkNotNullParameter(referDataSource, "referDataSource");
          return (T) new ReferralDependencies(cacheDataSource, referDataSource);
        }

        case 35: // app.datasource.ReferDataSource
        {
          AppRetrofitService service = appComponent.appRetrofitServiceProvider.get();
          // Two mappers are made here, once per component, because the resulting data source is
          // cached.
          ReferMapper referMapper = new ReferMapper();
          IntroMapper introMapper = new IntroMapper();
          NetworkModule module = NetworkModule.INSTANCE;
          Intrinsics.checkNotNullParameter(service, "appRetrofitService");
          return (T) new ReferDataSourceImpl(service, referMapper, introMapper);
        }

        case 36: // app.interactors.ApiHolder
        {
          // Fetching this provider runs case 37, which needs the Retrofit stack through case 10.
          ShareDataSource shareDataSource = appComponent.sessionDataSourceProvider.get();
          Intrinsics.checkNotNullParameter(shareDataSource, "authDataSource");
          return (T) new ApiHolder(shareDataSource);
        }

        case 37: // app.datasource.ShareDataSource
        {
          AppRetrofitService service = appComponent.appRetrofitServiceProvider.get();
          ShareMapper mapper = new ShareMapper();
          NetworkModule module = NetworkModule.INSTANCE;
          Intrinsics.checkNotNullParameter(service, "appRetrofitService");
          return (T) new ShareDataSourceImpl(service, mapper);
        }

        case 38: // app.interactors.RepositoryDependencies2
        {
          CacheDataSource cacheDataSource = appComponent.provideNoteApiProvider.get();
          // The VIP source from case 39 is built alongside the shared cache source, following the
          // same pattern as cases 15 through 34.
          CertificateVipDataSource vipDataSource = appComponent.provideDataSourceProvider.get();
          Intrinsics.checkNotNullParameter(cacheDataSource, "cacheDataSource");
          Intrinsics.checkNotNullParameter(vipDataSource, "vipDataSource");
          return (T) new RepositoryDependencies2(cacheDataSource, vipDataSource);
        }

        case 39: // app.datasource.CertificateVipDataSource
        {
          AppRetrofitService service = appComponent.appRetrofitServiceProvider.get();
          VipMapper mapper = new VipMapper();
          NetworkModule module = NetworkModule.INSTANCE;
          Intrinsics.checkNotNullParameter(service, "appRetrofitService");
          return (T) new VipDataSourceImpl(service, mapper);
        }

        // Reached only when an id outside 0 to 39 was given to a SwitchingProvider; the error
        // carries that id.
        default: throw new AssertionError(id);
      }
    }
  }
}
