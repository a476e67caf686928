/*
 * Holds what outlives a single activity instance: one cached retained lifecycle, plus builders for
 * activity components that share this component and the application component.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class ActivityRetainedComponent extends ActivityRetainedComponentBase {
  public final AppComponent applicationComponent;
  public final ActivityRetainedComponent retainedComponent = this;
  /**
   * Set once by initialize during construction; raw Provider, so each read casts the result.
   */
  public Provider lifecycleProvider;

  public static final class ActivityRetainedProvider<T> implements Provider<T> {
    public ActivityRetainedProvider(AppComponent applicationComponent,
        ActivityRetainedComponent retainedComponent, int id) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      // Creates a new lifecycle on every call; only the DoubleCheck wrapper in initialize turns it
      // into one lifecycle per component.
      return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
    }
  }

  public ActivityRetainedComponent(AppComponent applicationComponent, ApplicationModule applicationModule) {
    this.applicationComponent = applicationComponent;
    initialize(applicationComponent);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent applicationComponent) {
    // Without the wrapper below, each getActivityRetainedLifecycle call would return a different
    // lifecycle object.
    Provider lifecycleDelegate = new ActivityRetainedProvider<>(applicationComponent, retainedComponent, 0);
    // Cache the lifecycle unless the provider already does so
    this.lifecycleProvider = DoubleCheck.provider(lifecycleDelegate);
  }

  @Override
  public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    // Repeated calls return the same lifecycle, because lifecycleProvider is the memoizing
    // wrapper.
    return (ActivityRetainedLifecycle) lifecycleProvider.get();
  }

  @Override
  public ActivityComponentBuilder activityComponentBuilder() {
    return new app.di.ActivityComponentBuilder(applicationComponent, retainedComponent, null);
  }
}
