/*
 * Base application that lazily creates the root AppComponent through Hilt's
 * ApplicationComponentManager. It injects itself into that component once, before the platform's
 * own onCreate work runs.
 */
package app.di;

import android.app.Application;

import com.quameno.QuameNoApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import module.AppModule;

public abstract class ComponentApplication extends Application implements GeneratedComponentManager<Object> {
  public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
          return new AppComponent(new AppModule(), new ApplicationContextModule(ComponentApplication.this), null);
        }
      });

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  /**
   * Guards against a second injection if onCreate runs again on the same object.
   */
  public boolean injected = false;

  @Override
  public void onCreate() {
    // The casts require the component to implement ApplicationInjector and this object to be a
    // QuameNoApplication; otherwise a ClassCastException is thrown.
    if (!injected) {
      injected = true;
      ((ApplicationInjector) componentManager.generatedComponent()).injectApplication((QuameNoApplication) this);
    }
    super.onCreate();
  }
}
