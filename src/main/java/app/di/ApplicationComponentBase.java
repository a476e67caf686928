package app.di;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Application-scope contract, including the ApplicationInjector that ComponentApplication.onCreate
 * calls.
 */
abstract public class ApplicationComponentBase implements ApplicationInjector,
    ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {}
