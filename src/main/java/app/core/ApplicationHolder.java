/*
 * Keeps process-wide singletons in static fields: the Application, which must be assigned before
 * getApplication is called, and two lazily built ConfiguredComponents bundles. The static
 * initializer wraps a factory object in each Lazy, so no component is built until that Lazy is
 * first read. One factory fills the bundle with newly constructed default implementations. The
 * other takes each of its eight parts from the matching Lazy in AppModule, so reading it may in
 * turn build those dependencies.
 */
package app.core;

import android.app.Application;

import app.components.ConfiguredComponents;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ApplicationHolder {

    public static final ApplicationHolder INSTANCE = null;

    public static Application application;

    public static final Lazy defaultComponents;

    public static final Lazy configuredComponents;

    public static final Application getApplication() {
        Application app = application;
        // Reading before the field is assigned throws Kotlin's
        // UninitializedPropertyAccessException naming the property, instead of returning null.
        if (app == null) {
            Intrinsics.throwUninitializedPropertyAccessException("application");
        }

        return app;
    }

    static {

        defaultComponents = LazyKt.lazy(DefaultComponentsFactory.INSTANCE);
        configuredComponents = LazyKt.lazy(ConfiguredComponentsFactory.INSTANCE);
    }

    public static final class ConfiguredComponentsFactory extends Lambda implements Function0 {
        public static final ConfiguredComponentsFactory INSTANCE = new ConfiguredComponentsFactory();

        public ConfiguredComponentsFactory() {
            super(0);
        }

        @Override
        public ConfiguredComponents invoke() {
            AppModule module = AppModule.INSTANCE;
            // Each getValue may build that AppModule dependency on first use, and the cast throws
            // ClassCastException if the built object is not of the expected type.
            UserSession userSession = (UserSession) AppModule.userSession.getValue();
            ListenerProvider repository = (ListenerProvider) AppModule.repository.getValue();
            ItemsSource sessionHolder = (ItemsSource) AppModule.sessionHolder.getValue();
            EmptyMarker networkClient = (EmptyMarker) AppModule.networkClient.getValue();
            ScreenRegistry pageLoader = (ScreenRegistry) AppModule.pageLoader.getValue();
            ScreenTrackingConfig pageRouter = (ScreenTrackingConfig) AppModule.pageRouter.getValue();
            SettingsStore settingsStore = (SettingsStore) AppModule.settingsStore.getValue();
            Listener listAdapter = (Listener) AppModule.listAdapter.getValue();
            return new ConfiguredComponents(userSession, repository, sessionHolder, networkClient, pageLoader, pageRouter, settingsStore, listAdapter);
        }
    }

    public static final class DefaultComponentsFactory extends Lambda implements Function0 {

        public static final DefaultComponentsFactory INSTANCE = new DefaultComponentsFactory();

        public DefaultComponentsFactory() {
            super(0);
        }

        @Override
        public ConfiguredComponents invoke() {
            // Builds a new instance of every component, without touching AppModule.
            return new ConfiguredComponents(new PublicAccessHolder(), new ClipboardStore(), new ListenerSet(), new TimerPool(), new ScreenCache(), new HistoryManager(), new SessionSet(), new RemoteConfig());
        }
    }
}
