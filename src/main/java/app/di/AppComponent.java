package app.di;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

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

import java.util.ArrayDeque;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import module.AppModule;
import networking.ContextProvider;
import networking.NetworkModule;
import networking.RequestInterceptor;
import auth.rpc.v9_2;
import xj.b0_2;
import xj.v_2;
import sk.a0_2;

/**
 * Application-wide component. Each binding is a SwitchingProvider field filled in by initialize();
 * SwitchingProvider.get() builds the value for its id and reads its dependencies from this
 * component's fields.
 */
public final class AppComponent extends ApplicationComponentBase {
  /**
   * SwitchingProvider keeps this reference and reads the provider fields through it, so the fields
   * must be assigned before any provider's get() is called.
   */
  public final AppComponent appComponent = this;

  public final AppModule appModule;

  public final zi.a_2 applicationModule;

  public dj.a_2<FirebaseAnalytics> firebaseAnalyticsProvider;

  public dj.a_2<MoEHelper> moEHelperProvider;

  public dj.a_2<h8.b_2> provideBuildInfoProvider;

  public dj.a_2<Executor> provideUiThreadExecutorProvider;

  public dj.a_2<app.cache.CacheDataSource> provideNoteCacheProvider;

  public dj.a_2<CacheDataSource> provideNoteApiProvider;

  public dj.a_2<QuameNoDataBase> provideNoteDbProvider;

  public dj.a_2<DataCacheDao> provideNoteDaoProvider;

  public dj.a_2<vb.j_2> gsonProvider;

  public dj.a_2<a0_2.b_2> provideRetrofitProvider;

  public dj.a_2<MainApi> apiProvider;

  public dj.a_2<AppRetrofitService> appRetrofitServiceProvider;

  public dj.a_2<RepositoryDependencies> authRepositoryProvider;

  public dj.a_2<PageApi> apiInterfaceProvider;

  public dj.a_2<AuthApi> provideAuthDataSourceProvider;

  public dj.a_2<StateListSources> stateRepositoryProvider;

  public dj.a_2<StateDataSource> provideStateDataSourceProvider;

  public dj.a_2<ActivityTrackApi> provideActivityTrackDataSourceProvider;

  public dj.a_2<ActivityTrackRepository> activityTrackRepositoryProvider;

  public dj.a_2<FeedDataMapper> feedRepositoryProvider;

  public dj.a_2<FeedApi> provideFeedDataSourceProvider;

  public dj.a_2<FeedbackRepositoryDeps> feedbackRepositoryProvider;

  public dj.a_2<FeedbackApi> provideFeedbackDataSourceProvider;

  public dj.a_2<v_2> provideDispatcherProvider;

  public dj.a_2<UserDataSource> userRepositoryProvider;

  public dj.a_2<UserRepositoryDeps> userInfoRepositoryProvider;

  public dj.a_2<NetworkDataSource> networkDataSourceProvider;

  public dj.a_2<PledgeDataSource> provideUpdatePledgeStateDataSourceProvider;

  public dj.a_2<MainRepository> pledgeRepositoryProvider;

  public dj.a_2<PledgeRepository> pledgeDataRepositoryProvider;

  public dj.a_2<QuizDataSource> provideQuizNetworkDataSourceProvider;

  public dj.a_2<QuizSources> quizRepositoryProvider;

  public dj.a_2<QuizListDataSource> provideQuiznetworkDataSourceProvider;

  public dj.a_2<QuizListSources> quizStorageRepositoryProvider;

  public dj.a_2<ReferDataSource> provideReferDataSourceProvider;

  public dj.a_2<ReferralDependencies> referRepositoryProvider;

  public dj.a_2<ShareDataSource> sessionDataSourceProvider;

  public dj.a_2<ApiHolder> sessionRepositoryProvider;

  public dj.a_2<CertificateVipDataSource> provideDataSourceProvider;

  public dj.a_2<RepositoryDependencies2> vipRepositoryProvider;

  /**
   * Both modules are stored before initialize() runs, because several provider cases read
   * appModule and applicationModule from the component.
   */
  public AppComponent(AppModule appModuleParam, zi.a_2 applicationModuleParam,
      ApplicationModule apiModuleParam) {
    this.appModule = appModuleParam;
    this.applicationModule = applicationModuleParam;

    // initialize() only creates and assigns providers and calls no get(), so it cannot build
    // anything in a half-filled component.
    initialize(appModuleParam, applicationModuleParam, apiModuleParam);

  }

  // Every provider is wrapped in a bj.a_2 unless it already is one
  private void initialize(final AppModule appModuleParam, final zi.a_2 applicationModuleParam,
      final ApplicationModule apiModuleParam) {
    // The number given to each SwitchingProvider must match the case in SwitchingProvider.get()
    // that builds the field's type; 6 goes to the note cache and 5 to the note API, not the other
    // way round. Creation order does not follow dependencies, because they are looked up only when
    // get() runs.
    dj.a_2 firebaseAnalytics = new SwitchingProvider<>(appComponent, 0);
    Object uninitialized = bj.a_2.c;
    this.firebaseAnalyticsProvider = !(firebaseAnalytics instanceof bj.a_2) ? new bj.a_2<>(firebaseAnalytics) : firebaseAnalytics;
    dj.a_2 moEHelper = new SwitchingProvider<>(appComponent, 1);
    this.moEHelperProvider = !(moEHelper instanceof bj.a_2) ? new bj.a_2<>(moEHelper) : moEHelper;
    dj.a_2 buildInfo = new SwitchingProvider<>(appComponent, 2);
    this.provideBuildInfoProvider = !(buildInfo instanceof bj.a_2) ? new bj.a_2<>(buildInfo) : buildInfo;
    dj.a_2 uiThreadExecutor = new SwitchingProvider<>(appComponent, 3);
    this.provideUiThreadExecutorProvider = !(uiThreadExecutor instanceof bj.a_2) ? new bj.a_2<>(uiThreadExecutor) : uiThreadExecutor;
    dj.a_2 noteCache = new SwitchingProvider<>(appComponent, 6);
    this.provideNoteCacheProvider = !(noteCache instanceof bj.a_2) ? new bj.a_2<>(noteCache) : noteCache;
    dj.a_2 noteApi = new SwitchingProvider<>(appComponent, 5);
    this.provideNoteApiProvider = !(noteApi instanceof bj.a_2) ? new bj.a_2<>(noteApi) : noteApi;
    dj.a_2 noteDb = new SwitchingProvider<>(appComponent, 8);
    this.provideNoteDbProvider = !(noteDb instanceof bj.a_2) ? new bj.a_2<>(noteDb) : noteDb;
    dj.a_2 noteDao = new SwitchingProvider<>(appComponent, 7);
    this.provideNoteDaoProvider = !(noteDao instanceof bj.a_2) ? new bj.a_2<>(noteDao) : noteDao;
    dj.a_2 gson = new SwitchingProvider<>(appComponent, 13);
    this.gsonProvider = !(gson instanceof bj.a_2) ? new bj.a_2<>(gson) : gson;
    dj.a_2 retrofit = new SwitchingProvider<>(appComponent, 12);
    this.provideRetrofitProvider = !(retrofit instanceof bj.a_2) ? new bj.a_2<>(retrofit) : retrofit;
    dj.a_2 api = new SwitchingProvider<>(appComponent, 11);
    this.apiProvider = !(api instanceof bj.a_2) ? new bj.a_2<>(api) : api;
    dj.a_2 appRetrofitService = new SwitchingProvider<>(appComponent, 10);
    this.appRetrofitServiceProvider = !(appRetrofitService instanceof bj.a_2) ? new bj.a_2<>(appRetrofitService) : appRetrofitService;
    dj.a_2 apiInterface = new SwitchingProvider<>(appComponent, 14);
    this.apiInterfaceProvider = !(apiInterface instanceof bj.a_2) ? new bj.a_2<>(apiInterface) : apiInterface;
    dj.a_2 authDataSource = new SwitchingProvider<>(appComponent, 9);
    this.provideAuthDataSourceProvider = !(authDataSource instanceof bj.a_2) ? new bj.a_2<>(authDataSource) : authDataSource;
    dj.a_2 authRepository = new SwitchingProvider<>(appComponent, 4);
    this.authRepositoryProvider = !(authRepository instanceof bj.a_2) ? new bj.a_2<>(authRepository) : authRepository;
    dj.a_2 stateDataSource = new SwitchingProvider<>(appComponent, 16);
    this.provideStateDataSourceProvider = !(stateDataSource instanceof bj.a_2) ? new bj.a_2<>(stateDataSource) : stateDataSource;
    dj.a_2 stateRepository = new SwitchingProvider<>(appComponent, 15);
    this.stateRepositoryProvider = !(stateRepository instanceof bj.a_2) ? new bj.a_2<>(stateRepository) : stateRepository;
    dj.a_2 activityTrackDataSource = new SwitchingProvider<>(appComponent, 18);
    this.provideActivityTrackDataSourceProvider = !(activityTrackDataSource instanceof bj.a_2) ? new bj.a_2<>(activityTrackDataSource) : activityTrackDataSource;
    dj.a_2 activityTrackRepository = new SwitchingProvider<>(appComponent, 17);
    this.activityTrackRepositoryProvider = !(activityTrackRepository instanceof bj.a_2) ? new bj.a_2<>(activityTrackRepository) : activityTrackRepository;
    dj.a_2 feedDataSource = new SwitchingProvider<>(appComponent, 20);
    this.provideFeedDataSourceProvider = !(feedDataSource instanceof bj.a_2) ? new bj.a_2<>(feedDataSource) : feedDataSource;
    dj.a_2 feedRepository = new SwitchingProvider<>(appComponent, 19);
    this.feedRepositoryProvider = !(feedRepository instanceof bj.a_2) ? new bj.a_2<>(feedRepository) : feedRepository;
    dj.a_2 feedbackDataSource = new SwitchingProvider<>(appComponent, 22);
    this.provideFeedbackDataSourceProvider = !(feedbackDataSource instanceof bj.a_2) ? new bj.a_2<>(feedbackDataSource) : feedbackDataSource;
    dj.a_2 dispatcher = new SwitchingProvider<>(appComponent, 23);
    this.provideDispatcherProvider = !(dispatcher instanceof bj.a_2) ? new bj.a_2<>(dispatcher) : dispatcher;
    dj.a_2 feedbackRepository = new SwitchingProvider<>(appComponent, 21);
    this.feedbackRepositoryProvider = !(feedbackRepository instanceof bj.a_2) ? new bj.a_2<>(feedbackRepository) : feedbackRepository;
    dj.a_2 userRepository = new SwitchingProvider<>(appComponent, 25);
    this.userRepositoryProvider = !(userRepository instanceof bj.a_2) ? new bj.a_2<>(userRepository) : userRepository;
    dj.a_2 userInfoRepository = new SwitchingProvider<>(appComponent, 24);
    this.userInfoRepositoryProvider = !(userInfoRepository instanceof bj.a_2) ? new bj.a_2<>(userInfoRepository) : userInfoRepository;
    dj.a_2 networkDataSource = new SwitchingProvider<>(appComponent, 27);
    this.networkDataSourceProvider = !(networkDataSource instanceof bj.a_2) ? new bj.a_2<>(networkDataSource) : networkDataSource;
    dj.a_2 pledgeDataSource = new SwitchingProvider<>(appComponent, 28);
    this.provideUpdatePledgeStateDataSourceProvider = !(pledgeDataSource instanceof bj.a_2) ? new bj.a_2<>(pledgeDataSource) : pledgeDataSource;
    dj.a_2 pledgeRepository = new SwitchingProvider<>(appComponent, 26);
    this.pledgeRepositoryProvider = !(pledgeRepository instanceof bj.a_2) ? new bj.a_2<>(pledgeRepository) : pledgeRepository;
    dj.a_2 pledgeDataRepository = new SwitchingProvider<>(appComponent, 29);
    this.pledgeDataRepositoryProvider = !(pledgeDataRepository instanceof bj.a_2) ? new bj.a_2<>(pledgeDataRepository) : pledgeDataRepository;
    dj.a_2 quizNetworkDataSource = new SwitchingProvider<>(appComponent, 31);
    this.provideQuizNetworkDataSourceProvider = !(quizNetworkDataSource instanceof bj.a_2) ? new bj.a_2<>(quizNetworkDataSource) : quizNetworkDataSource;
    dj.a_2 quizRepository = new SwitchingProvider<>(appComponent, 30);
    this.quizRepositoryProvider = !(quizRepository instanceof bj.a_2) ? new bj.a_2<>(quizRepository) : quizRepository;
    dj.a_2 quizListDataSource = new SwitchingProvider<>(appComponent, 33);
    this.provideQuiznetworkDataSourceProvider = !(quizListDataSource instanceof bj.a_2) ? new bj.a_2<>(quizListDataSource) : quizListDataSource;
    dj.a_2 quizStorageRepository = new SwitchingProvider<>(appComponent, 32);
    this.quizStorageRepositoryProvider = !(quizStorageRepository instanceof bj.a_2) ? new bj.a_2<>(quizStorageRepository) : quizStorageRepository;
    dj.a_2 referDataSource = new SwitchingProvider<>(appComponent, 35);
    this.provideReferDataSourceProvider = !(referDataSource instanceof bj.a_2) ? new bj.a_2<>(referDataSource) : referDataSource;
    dj.a_2 referRepository = new SwitchingProvider<>(appComponent, 34);
    this.referRepositoryProvider = !(referRepository instanceof bj.a_2) ? new bj.a_2<>(referRepository) : referRepository;
    dj.a_2 sessionDataSource = new SwitchingProvider<>(appComponent, 37);
    this.sessionDataSourceProvider = !(sessionDataSource instanceof bj.a_2) ? new bj.a_2<>(sessionDataSource) : sessionDataSource;
    dj.a_2 sessionRepository = new SwitchingProvider<>(appComponent, 36);
    this.sessionRepositoryProvider = !(sessionRepository instanceof bj.a_2) ? new bj.a_2<>(sessionRepository) : sessionRepository;
    dj.a_2 vipDataSource = new SwitchingProvider<>(appComponent, 39);
    this.provideDataSourceProvider = !(vipDataSource instanceof bj.a_2) ? new bj.a_2<>(vipDataSource) : vipDataSource;
    dj.a_2 vipRepository = new SwitchingProvider<>(appComponent, 38);
    this.vipRepositoryProvider = !(vipRepository instanceof bj.a_2) ? new bj.a_2<>(vipRepository) : vipRepository;
  }

  @Override
  public void injectApplication(QuameNoApplication app) {
    // Both values are fetched when the application is injected, so cases 0 and 1 run at that
    // point.
    app.firebaseAnalytics = firebaseAnalyticsProvider.get();
    app.moEHelper = moEHelperProvider.get();
  }

  @Override
  public xi.b_2 b() {
    return new ViewComponentBuilder(appComponent, null);
  }

  /**
   * One class serves every binding. The id chooses which case of get() runs, and dependencies come
   * from the owning component's provider fields.
   */
  public static final class SwitchingProvider<T> implements dj.a_2<T> {
    public final AppComponent appComponent;

    public final int id;

    public SwitchingProvider(AppComponent appComponent, int id) {
      this.appComponent = appComponent;
      this.id = id;
    }

    /**
     * An id with no case fails only here, with an AssertionError carrying the id, not when the
     * provider is created.
     */
    @Override
    public T get() {
      int providerId = id;
      boolean walDefault = false;
      Integer version = 0;
      switch (providerId) {
        case 0: // FirebaseAnalytics
        {
          AppComponent component = appComponent;
          AppModule module = component.appModule;
          ContextProvider.provideContext(component.applicationModule);
          // Fails fast with a NullPointerException if the component was built without an
          // AppModule, even though this case reads nothing from it.
          Objects.requireNonNull(module);
          FirebaseAnalytics current = y8.a_2.a;
          // Double-checked creation: the field is checked again under the lock, so two threads
          // arriving together still produce a single FirebaseAnalytics instance.
          if (y8.a_2.a == null) {
            synchronized (y8.a_2.b) {
              if (y8.a_2.a == null) {
                s8.e_2 firebaseApp = s8.e_2.d();
                firebaseApp.b();
                y8.a_2.a = FirebaseAnalytics.getInstance(firebaseApp.a);
              }
            }
          }
          // The shared field is read again after the lock instead of using the earlier read, so a
          // value created by another thread is returned.
          FirebaseAnalytics analytics = y8.a_2.a;
          v.e_2.h(analytics);
          return (T) analytics;
        }

        case 1: // MoEHelper
        {
          AppComponent component = appComponent;
          AppModule module = component.appModule;
          Context context = ContextProvider.provideContext(component.applicationModule);
          Objects.requireNonNull(module);
          MoEHelper helper = MoEHelper.getInstance(context);
          v.e_2.j(helper, "getInstance(context)");
          return (T) helper;
        }

        case 2: // h8.b_2
        {
          AppComponent component = appComponent;
          AppModule module = component.appModule;
          Context context = ContextProvider.provideContext(component.applicationModule);
          Objects.requireNonNull(module);
          v9_2 holder;
          // The holder is created at most once, under the class lock, and every call returns that
          // same holder.
          synchronized (h8.d_2.class) {
            if (h8.d_2.a == null) {
              Context applicationContext;
              // The application context is preferred; the given context is used only when
              // getApplicationContext() returns null.
              h8.i_2 contextWrapper = (h8.i_2) (new androidx.lifecycle.q_2(2).s = new h8.i_2((applicationContext = context.getApplicationContext())
                  != null ? applicationContext : context, 0));
              h8.d_2.a = new v9_2((h8.i_2) contextWrapper);
            }
            holder = h8.d_2.a;
          }
          h8.b_2 manager = (h8.b_2) ((n8.t_2) holder.y).zza_3();
          v.e_2.j(manager, "create(context)");
          return (T) manager;
        }

        case 3: // java.util.concurrent.Executor
        {
          // The module is only null-checked. The executor itself is the shared b7.k_2.a value, not
          // a new one per call.
          Objects.requireNonNull(appComponent.appModule);
          Executor mainThread = b7.k_2.a;
          v.e_2.j(mainThread, "MAIN_THREAD");
          return (T) mainThread;
        }

        case 4: // app.interactors.RepositoryDependencies
        {
          // The cache source comes from the component's provider field, so this and the other
          // repository cases all draw it from the same provider.
          CacheDataSource cacheDataSource = appComponent.provideNoteApiProvider.get();
          AuthApi authDataSource = appComponent.provideAuthDataSourceProvider.get();
          v.e_2.k(cacheDataSource, "cacheDataSource");
          v.e_2.k(authDataSource, "authDataSource");
          return (T) new RepositoryDependencies(cacheDataSource, authDataSource);
        }

        case 5: // analytics.CacheDataSource
        {
          app.cache.CacheDataSource cacheService = appComponent.provideNoteCacheProvider.get();
          // A new mapper is built on every call; it is not taken from the component.
          q3.f_2 mapper = new q3.f_2(6);
          v.e_2.k(cacheService, "quameNoService");
          return (T) new CacheDataSourceImpl(cacheService, mapper);
        }

        case 6: // app.cache.CacheDataSource
        {
          DataCacheDao dao = appComponent.provideNoteDaoProvider.get();
          v.e_2.k(dao, "quameNoDao");
          return (T) new app.cache.CacheDataSourceImpl(dao);
        }

        case 7: // app.homecache.DataCacheDao
        {
          QuameNoDataBase database = appComponent.provideNoteDbProvider.get();
          v.e_2.k(database, "quameNoDb");
          DataCacheDao dao = database.quameNoDao();
          // A null DAO from the database raises a NullPointerException with this message instead
          // of being handed to callers.
          Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
          return (T) dao;
        }

        case 8: // QuameNoDataBase, built and validated like a Room database builder does
        {
          Context context = ContextProvider.provideContext(appComponent.applicationModule);
          f1.o_2.b_2 migrations = new f1.o_2.b_2();
          Executor ioExecutor = l.a_2.v;
          j1.c_2 helperFactory = new j1.c_2();
          ActivityManager activityManager;
          f1.f_2 configuration;
          // Two numbers are chosen by device memory. If the ActivityManager is available and the
          // device is not low-RAM, 3 is passed; on a low-RAM device, or if the service lookup
          // returns null, 2 is passed.
          configuration = new f1.f_2(context, "modi_para_db", helperFactory, migrations, null, true,
              (activityManager = (ActivityManager) context.getSystemService("activity")) != null
              && !activityManager.isLowRamDevice() ? 3 : 2, ioExecutor, ioExecutor, null, false, true, null, null, null,
              null, null, null);
          // The generated class is found by name. It lives in the same package, and its simple
          // name is the canonical name without the package, with dots turned into underscores,
          // plus "_Impl".
          String packageName = QuameNoDataBase.class.getPackage().getName();
          String canonicalName = QuameNoDataBase.class.getCanonicalName();
          // With package "com.quameno.framework.datasource.cache.database", the name is
          // "QuameNoDataBase_Impl". A nested "Outer.QuameNoDataBase" would become
          // "Outer_QuameNoDataBase_Impl". With an empty package the canonical name is used as it
          // is.
          String implName = (!packageName.isEmpty() ? canonicalName.substring(packageName.length() + 1) : canonicalName)
              .replace('.', '_') + "_Impl";
          Object instance;
          // Initialization is requested (true), with the database class's own loader. A missing
          // class, an inaccessible constructor or a failed construction each end in a
          // RuntimeException naming the database class.
          try {
            instance = Class.forName(packageName.isEmpty() ? implName : packageName + "." + implName, true,
                QuameNoDataBase.class.getClassLoader()).newInstance();
          } catch (ClassNotFoundException e) {
            throw new RuntimeException(android.support.v4.media.e_2.a("cannot find implementation for ")
                .append(QuameNoDataBase.class.getCanonicalName()).append(". ").append(implName)
                .append(" does not exist").toString());
          } catch (IllegalAccessException e) {
            throw new RuntimeException(android.support.v4.media.e_2.a("Cannot access the constructor")
                .append(QuameNoDataBase.class.getCanonicalName()).toString());
          } catch (InstantiationException e) {
            throw new RuntimeException(android.support.v4.media.e_2.a("Failed to create an instance of ")
                .append(QuameNoDataBase.class.getCanonicalName()).toString());
          }
          f1.o_2 database = (f1.o_2) instance;
          // database.c must be assigned first, because the later lookups through database.m and
          // the write-ahead setting both work on it.
          database.c = database.d(configuration);
          Set specClasses = database.f();
          BitSet usedSpecs = new BitSet();
          // Every spec class the database asks for must be matched by one object in
          // configuration.f. Otherwise an IllegalArgumentException names the missing spec.
          for (Class specClass : (Set<Class>) specClasses) {
            // The search runs from the end of the list, so when several objects fit the same
            // class, the one added last is used. With [A1, B, A2] and a required A, index 2 (A2)
            // is chosen.
            int index = configuration.f.size() - 1;
            while (true) {
              if (index < 0) {
                index = -1;
                break;
              }
              if (specClass.isAssignableFrom(configuration.f.get(index).getClass())) {
                usedSpecs.set(index);
                break;
              }
              index--;
            }
            if (index < 0) {
              throw new IllegalArgumentException(android.support.v4.media.e_2.a("A required auto migration spec (")
                  .append(specClass.getCanonicalName())
                  .append(") is missing in the database configuration.").toString());
            }
            // The matched object is stored under the required class. database.g must be filled
            // before database.e(database.g) is called below.
            database.g.put(specClass, configuration.f.get(index));
          }
          // The reverse check: any object in configuration.f that no required spec matched causes
          // a failure. An extra object is an error, not something to skip.
          for (int index = configuration.f.size() - 1; index >= 0; index--) {
            if (!usedSpecs.get(index)) {
              throw new IllegalArgumentException("Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder.");
            }
          }
          for (g1.b_2 migration : database.e(database.g)) {
            Map migrationMap = Collections.unmodifiableMap(configuration.d.a);
            Objects.requireNonNull(migration);
            if (!migrationMap.containsKey(version)) {
              f1.o_2.b_2 container = configuration.d;
              g1.b_2[] toAdd = {migration};
              Objects.requireNonNull(container);
              for (int i = 0; i < 1; i++) {
                g1.b_2 added = toAdd[i];
                Objects.requireNonNull(added);
                TreeMap<Integer, g1.b_2> targets = container.a.get(version);
                if (targets == null) {
                  targets = new TreeMap<>();
                  container.a.put(version, targets);
                }
                g1.b_2 existing = targets.get(version);
                if (existing != null) {
                  Log.w("ROOM", "Overriding migration " + existing + " with " + added);
                }
                targets.put(version, added);
              }
            }
          }
          f1.s_2 sqliteCopyHelper = database.m(f1.s_2.class, database.c);
          if (sqliteCopyHelper != null) {
            sqliteCopyHelper.y = configuration;
          }
          if ((f1.d_2) database.m(f1.d_2.class, database.c) != null) {
            Objects.requireNonNull(database.d);
            throw null;
          }
          // Write-ahead logging is on only when configuration.h equals 3; in every other case
          // walDefault, which is false here, is used.
          boolean writeAheadLogging = configuration.h == 3 ? true : walDefault;
          database.c.setWriteAheadLoggingEnabled(writeAheadLogging);
          database.f = null;
          database.b = configuration.i;
          new ArrayDeque<>();
          database.e = configuration.g;
          // Type converters go through the same two-way check as the migration specs. Each
          // converter class a DAO needs must be found in configuration.e, and each supplied
          // converter must be used by some DAO.
          Map converterMap = database.g();
          BitSet usedConverters = new BitSet();
          for (Map.Entry entry : (Set<Map.Entry>) converterMap.entrySet()) {
            Class daoClass = (Class) entry.getKey();
            for (Class converterClass : (List<Class>) entry.getValue()) {
              // Also searched from the end, so the converter added last wins when more than one
              // fits. One supplied converter may satisfy several DAOs, which marks the same bit
              // again.
              int index = configuration.e.size() - 1;
              while (true) {
                if (index < 0) {
                  index = -1;
                  break;
                }
                if (converterClass.isAssignableFrom(configuration.e.get(index).getClass())) {
                  usedConverters.set(index);
                  break;
                }
                index--;
              }
              // A DAO's converter with no match fails here, and the message names both the
              // converter class and the DAO class.
              if (index < 0) {
                throw new IllegalArgumentException("A required type converter (" + converterClass + ") for "
                    + daoClass.getCanonicalName() + " is missing in the database configuration.");
              }
              database.l.put(converterClass, configuration.e.get(index));
            }
          }
          // Converters supplied but never matched are rejected. The message names the first unused
          // one found from the end of the list.
          for (int index = configuration.e.size() - 1; index >= 0; index--) {
            if (!usedConverters.get(index)) {
              Object converter = configuration.e.get(index);
              throw new IllegalArgumentException("Unexpected type converter " + converter
                  + ". Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder.");
            }
          }
          return (T) database;
        }

        case 9: // app.datasource.AuthApi
        {
          AppRetrofitService service = appComponent.appRetrofitServiceProvider.get();
          AuthMapper mapper = new AuthMapper();
          NetworkModule module = NetworkModule.INSTANCE;
          v.e_2.k(service, "appRetrofitService");
          return (T) new AuthApiImpl(service, mapper);
        }

        case 10: // app.network.AppRetrofitService
        {
          MainApi api = appComponent.apiProvider.get();
          PageApi apiInterface = appComponent.apiInterfaceProvider.get();
          NetworkModule module = NetworkModule.INSTANCE;
          v.e_2.k(api, "api");
          v.e_2.k(apiInterface, "apiInterface");
          return (T) new AppRetrofitServiceImpl(api, apiInterface);
        }

        case 11: // api.MainApi
        {
          a0_2.b_2 retrofit = appComponent.provideRetrofitProvider.get();
          NetworkModule module = NetworkModule.INSTANCE;
          v.e_2.k(retrofit, "retrofit");
          // MainApi and PageApi (case 14) both come from the one Retrofit builder returned by
          // provideRetrofitProvider, so they share its client, base URL and converter.
          Object api = retrofit.a().b(MainApi.class);
          v.e_2.j(api, "retrofit.build().create(Api::class.java)");
          return (T) api;
        }

        case 12: // Retrofit builder with its own lenient Gson converter
        {
          Context context = ContextProvider.provideContext(appComponent.applicationModule);
          vb.j_2 gson = appComponent.gsonProvider.get();
          NetworkModule module = NetworkModule.INSTANCE;
          // The injected Gson is only null-checked. Responses are converted by a separate Gson
          // built just below, so settings on the injected one do not reach Retrofit.
          v.e_2.k(gson, "gson");
          vb.k_2 gsonBuilder = new vb.k_2();
          gsonBuilder.j = true;
          vb.j_2 lenientGson = gsonBuilder.a();
          a0_2.b_2 retrofitBuilder = new a0_2.b_2();
          dk.y_2.a_2 clientBuilder = new dk.y_2.a_2();
          RequestInterceptor requestInterceptor = new RequestInterceptor(context);
          // Interceptors are kept in the order added: RequestInterceptor, then the
          // TokenInterceptor built with 1, then the one built with 0. Changing this order changes
          // which one sees the request first.
          clientBuilder.c.add(requestInterceptor);
          TokenInterceptor firstInterceptor = new TokenInterceptor(context, 1);
          clientBuilder.c.add(firstInterceptor);
          TokenInterceptor secondInterceptor = new TokenInterceptor(context, 0);
          clientBuilder.c.add(secondInterceptor);
          TimeUnit unit = TimeUnit.SECONDS;
          v.e_2.l(unit, "unit");
          // Three separate timeouts are set, each 60 seconds.
          clientBuilder.x = ek.c_2.b("timeout", 60L, unit);
          clientBuilder.y = ek.c_2.b("timeout", 60L, unit);
          clientBuilder.z = ek.c_2.b("timeout", 60L, unit);
          retrofitBuilder.b = new dk.y_2(clientBuilder);
          dk.u_2.a_2 urlBuilder = new dk.u_2.a_2();
          urlBuilder.f(null, "https://backend.example/");
          dk.u_2 baseUrl = urlBuilder.c();
          List<String> pathSegments = baseUrl.g;
          if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
          }
          retrofitBuilder.c = baseUrl;
          tk.a_2 converterFactory = new tk.a_2(lenientGson);
          // The converter factory is added to the builder's list, so it is present in every API
          // built from this builder.
          retrofitBuilder.d.add(converterFactory);
          return (T) retrofitBuilder;
        }

        case 13: // vb.j_2
        {
          NetworkModule module = NetworkModule.INSTANCE;
          vb.k_2 gsonBuilder = new vb.k_2();
          gsonBuilder.a = gsonBuilder.a.e();
          return (T) gsonBuilder.a();
        }

        case 14: // api.PageApi
        {
          a0_2.b_2 retrofit = appComponent.provideRetrofitProvider.get();
          NetworkModule module = NetworkModule.INSTANCE;
          v.e_2.k(retrofit, "retrofit");
          Object apiInterface = retrofit.a().b(PageApi.class);
          v.e_2.j(apiInterface, "retrofit.build().create(ApiInterface::class.java)");
          return (T) apiInterface;
        }

        case 15: // app.interactors.StateListSources
        {
          CacheDataSource cacheDataSource = appComponent.provideNoteApiProvider.get();
          StateDataSource stateDataSource = appComponent.provideStateDataSourceProvider.get();
          v.e_2.k(cacheDataSource, "cacheDataSource");
          v.e_2.k(stateDataSource, "stateDataSource");
          return (T) new StateListSources(cacheDataSource, stateDataSource);
        }

        case 16: // app.datasource.StateDataSource
        {
          AppRetrofitService service = appComponent.appRetrofitServiceProvider.get();
          NetworkModule module = NetworkModule.INSTANCE;
          v.e_2.k(service, "appRetrofitService");
          return (T) new StateDataSourceImpl(service);
        }

        case 17: // app.interactors.ActivityTrackRepository
        {
          ActivityTrackApi activityTrackDataSource = appComponent.provideActivityTrackDataSourceProvider.get();
          v.e_2.k(activityTrackDataSource, "activityTrackDataSource");
          return (T) new ActivityTrackRepository(activityTrackDataSource);
        }

        case 18: // app.datasource.ActivityTrackApi
        {
          AppRetrofitService service = appComponent.appRetrofitServiceProvider.get();
          NetworkModule module = NetworkModule.INSTANCE;
          v.e_2.k(service, "appRetrofitService");
          return (T) new ActivityTrackApiImpl(service);
        }

        case 19: // app.interactors.FeedDataMapper
        {
          CacheDataSource cacheDataSource = appComponent.provideNoteApiProvider.get();
          FeedApi feedDataSource = appComponent.provideFeedDataSourceProvider.get();
          v.e_2.k(cacheDataSource, "cacheDataSource");
          v.e_2.k(feedDataSource, "feedDataSource");
          return (T) new FeedDataMapper(cacheDataSource, feedDataSource);
        }

        case 20: // app.datasource.FeedApi
        {
          AppRetrofitService service = appComponent.appRetrofitServiceProvider.get();
          FeedMapper mapper = new FeedMapper();
          NetworkModule module = NetworkModule.INSTANCE;
          v.e_2.k(service, "appRetrofitService");
          return (T) new FeedApiImpl(service, mapper);
        }

        case 21: // app.interactors.FeedbackRepositoryDeps
        {
          FeedbackApi feedbackDataSource = appComponent.provideFeedbackDataSourceProvider.get();
          v_2 ioDispatcher = appComponent.provideDispatcherProvider.get();
          v.e_2.k(feedbackDataSource, "feedbackDataSource");
          v.e_2.k(ioDispatcher, "ioDispatcher");
          return (T) new FeedbackRepositoryDeps(feedbackDataSource, ioDispatcher);
        }

        case 22: // app.datasource.FeedbackApi
        {
          AppRetrofitService service = appComponent.appRetrofitServiceProvider.get();
          NetworkModule module = NetworkModule.INSTANCE;
          v.e_2.k(service, "appRetrofitService");
          return (T) new FeedbackApiImpl(service);
        }

        case 23: // xj.v_2
        {
          Objects.requireNonNull(appComponent.appModule);
          v_2 ioDispatcher = b0_2.b;
          // A null dispatcher raises a NullPointerException here, so null never reaches the
          // repositories that take ioDispatcher (cases 21, 26 and 29).
          Objects.requireNonNull(ioDispatcher, "Cannot return null from a non-@Nullable @Provides method");
          return (T) ioDispatcher;
        }

        case 24: // app.interactors.UserRepositoryDeps
        {
          CacheDataSource cacheDataSource = appComponent.provideNoteApiProvider.get();
          UserDataSource userRepository = appComponent.userRepositoryProvider.get();
          v.e_2.k(cacheDataSource, "cacheDataSource");
          v.e_2.k(userRepository, "userRepository");
          return (T) new UserRepositoryDeps(cacheDataSource, userRepository);
        }

        case 25: // app.datasource.UserDataSource
        {
          AppRetrofitService service = appComponent.appRetrofitServiceProvider.get();
          UserProfileMapper userProfileMapper = new UserProfileMapper();
          AssemblyMapper assemblyMapper = new AssemblyMapper();
          ReferMapper referMapper = new ReferMapper();
          UserInfoMapper userInfoMapper = new UserInfoMapper();
          NetworkModule module = NetworkModule.INSTANCE;
          v.e_2.k(service, "appRetrofitService");
          return (T) new UserDataSourceImpl(service, userProfileMapper, assemblyMapper, referMapper, userInfoMapper);
        }

        case 26: // app.interactors.MainRepository
        {
          CacheDataSource cacheDataSource = appComponent.provideNoteApiProvider.get();
          NetworkDataSource networkDataSource = appComponent.networkDataSourceProvider.get();
          PledgeDataSource pledgeDataSource = appComponent.provideUpdatePledgeStateDataSourceProvider.get();
          v_2 ioDispatcher = appComponent.provideDispatcherProvider.get();
          v.e_2.k(cacheDataSource, "cacheDataSource");
          v.e_2.k(networkDataSource, "networkDataSource");
          v.e_2.k(pledgeDataSource, "pledgeDataSource");
          v.e_2.k(ioDispatcher, "ioDispatcher");
          // This repository and PledgeRepository (case 29) take the pledge source and dispatcher
          // from the same provider fields.
          return (T) new MainRepository(cacheDataSource, networkDataSource, pledgeDataSource, ioDispatcher);
        }

        case 27: // app.datasource.NetworkDataSource
        {
          AppRetrofitService service = appComponent.appRetrofitServiceProvider.get();
          x4.b_2 mapper = new x4.b_2(6);
          NetworkModule module = NetworkModule.INSTANCE;
          v.e_2.k(service, "appRetrofitService");
          return (T) new NetworkDataSourceImpl(service, mapper);
        }

        case 28: // app.datasource.PledgeDataSource
        {
          AppRetrofitService service = appComponent.appRetrofitServiceProvider.get();
          NetworkModule module = NetworkModule.INSTANCE;
          v.e_2.k(service, "appRetrofitService");
          return (T) new PledgeDataSourceImpl(service);
        }

        case 29: // app.interactors.PledgeRepository
        {
          PledgeDataSource pledgeDataSource = appComponent.provideUpdatePledgeStateDataSourceProvider.get();
          v_2 ioDispatcher = appComponent.provideDispatcherProvider.get();
          v.e_2.k(pledgeDataSource, "pledgeDataSource");
          v.e_2.k(ioDispatcher, "ioDispatcher");
          return (T) new PledgeRepository(pledgeDataSource, ioDispatcher);
        }

        case 30: // app.interactors.QuizSources
        {
          CacheDataSource cacheDataSource = appComponent.provideNoteApiProvider.get();
          QuizDataSource quizDataSource = appComponent.provideQuizNetworkDataSourceProvider.get();
          v.e_2.k(cacheDataSource, "cacheDataSource");
          v.e_2.k(quizDataSource, "quizDataSource");
          return (T) new QuizSources(cacheDataSource, quizDataSource);
        }

        case 31: // app.datasource.QuizDataSource
        {
          AppRetrofitService service = appComponent.appRetrofitServiceProvider.get();
          NetworkModule module = NetworkModule.INSTANCE;
          v.e_2.k(service, "appRetrofitService");
          return (T) new QuizDataSourceImpl(service);
        }

        case 32: // app.interactors.QuizListSources
        {
          CacheDataSource cacheDataSource = appComponent.provideNoteApiProvider.get();
          QuizListDataSource quizDataSource = appComponent.provideQuiznetworkDataSourceProvider.get();
          v.e_2.k(cacheDataSource, "cacheDataSource");
          v.e_2.k(quizDataSource, "quizDataSource");
          return (T) new QuizListSources(cacheDataSource, quizDataSource);
        }

        case 33: // app.datasource.QuizListDataSource
        {
          AppRetrofitService service = appComponent.appRetrofitServiceProvider.get();
          NetworkModule module = NetworkModule.INSTANCE;
          v.e_2.k(service, "appRetrofitService");
          return (T) new QuizListDataSourceImpl(service);
        }

        case 34: // app.interactors.ReferralDependencies
        {
          CacheDataSource cacheDataSource = appComponent.provideNoteApiProvider.get();
          ReferDataSource referDataSource = appComponent.provideReferDataSourceProvider.get();
          v.e_2.k(cacheDataSource, "cacheDataSource");
          v.e_2.k(referDataSource, "referDataSource");
          return (T) new ReferralDependencies(cacheDataSource, referDataSource);
        }

        case 35: // app.datasource.ReferDataSource
        {
          AppRetrofitService service = appComponent.appRetrofitServiceProvider.get();
          ReferMapper referMapper = new ReferMapper();
          IntroMapper introMapper = new IntroMapper();
          NetworkModule module = NetworkModule.INSTANCE;
          v.e_2.k(service, "appRetrofitService");
          return (T) new ReferDataSourceImpl(service, referMapper, introMapper);
        }

        case 36: // app.interactors.ApiHolder
        {
          ShareDataSource shareDataSource = appComponent.sessionDataSourceProvider.get();
          v.e_2.k(shareDataSource, "authDataSource");
          return (T) new ApiHolder(shareDataSource);
        }

        case 37: // app.datasource.ShareDataSource
        {
          AppRetrofitService service = appComponent.appRetrofitServiceProvider.get();
          ShareMapper mapper = new ShareMapper();
          NetworkModule module = NetworkModule.INSTANCE;
          v.e_2.k(service, "appRetrofitService");
          return (T) new ShareDataSourceImpl(service, mapper);
        }

        case 38: // app.interactors.RepositoryDependencies2
        {
          CacheDataSource cacheDataSource = appComponent.provideNoteApiProvider.get();
          CertificateVipDataSource vipDataSource = appComponent.provideDataSourceProvider.get();
          v.e_2.k(cacheDataSource, "cacheDataSource");
          v.e_2.k(vipDataSource, "vipDataSource");
          return (T) new RepositoryDependencies2(cacheDataSource, vipDataSource);
        }

        case 39: // app.datasource.CertificateVipDataSource
        {
          AppRetrofitService service = appComponent.appRetrofitServiceProvider.get();
          VipMapper mapper = new VipMapper();
          NetworkModule module = NetworkModule.INSTANCE;
          v.e_2.k(service, "appRetrofitService");
          return (T) new VipDataSourceImpl(service, mapper);
        }

        default: throw new AssertionError(id);
      }
    }
  }
}
