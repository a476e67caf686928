package app.di;

import app.builders.ActivityComponentFactory;
import app.inject.Provider;
import app.internal.DoubleCheck;
import app.retained.ActivityRetainedLifecycle;

/**
 * One instance is kept per activity across configuration changes. Its lifecycle object is cached
 * for the component's whole life.
 */
public final class ActivityRetainedComponent extends ActivityRetainedComponentBase {
  public final AppComponent applicationComponent;
  public final ActivityRetainedComponent retainedComponent = this;
  public Provider lifecycleProvider;

  public static final class ActivityRetainedProvider<T> implements Provider<T> {
    public ActivityRetainedProvider(AppComponent applicationComponent,
        ActivityRetainedComponent retainedComponent, int id) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      // Every call builds a new object. The caching wrapper set up in initialize is what makes it
      // one per component.
      return (T) new dagger.hilt.android.internal.managers.c_2.d_2();
    }
  }

  public ActivityRetainedComponent(AppComponent applicationComponent, ApplicationModule applicationModule) {
    this.applicationComponent = applicationComponent;
    initialize(applicationComponent);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent applicationComponent) {
    Provider lifecycleDelegate = new ActivityRetainedProvider<>(applicationComponent, retainedComponent, 0);
    Object uninitialized = DoubleCheck.UNINITIALIZED;
    // Cache the lifecycle unless the provider already does so
    this.lifecycleProvider = !(lifecycleDelegate instanceof DoubleCheck)
        ? new DoubleCheck<>(lifecycleDelegate) : lifecycleDelegate;
  }

  @Override
  public ActivityRetainedLifecycle activityRetainedLifecycle() {
    // The cast assumes the provider yields an ActivityRetainedLifecycle. Any other type fails here
    // with ClassCastException.
    return (ActivityRetainedLifecycle) lifecycleProvider.get();
  }

  @Override
  public ActivityComponentFactory activityComponentBuilder() {
    // Passes this component so that activities built from it share the same retained lifecycle.
    return new ActivityComponentBuilder(applicationComponent, retainedComponent, null);
  }
}
