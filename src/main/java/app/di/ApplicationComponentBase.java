package app.di;

import app.generated.GeneratedComponent;

/**
 * Application-scope contract, including the ApplicationInjector that ComponentApplication.onCreate
 * calls.
 */
abstract public class ApplicationComponentBase implements ApplicationInjector, dagger.hilt.android.internal.managers.c_2.a_2, GeneratedComponent {}
