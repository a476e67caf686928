package app.di;

import android.app.Application;

import app.generated.GeneratedComponentHolder;
import com.quameno.QuameNoApplication;

public abstract class ComponentApplication extends Application implements GeneratedComponentHolder {
  public final dagger.hilt.android.internal.managers.d_2 componentManager =
      new dagger.hilt.android.internal.managers.d_2(new dagger.hilt.android.internal.managers.e_2() {
      });

  @Override
  public final Object generatedComponent() {
    return componentManager.h();
  }

  public boolean injected = false;

  @Override
  public void onCreate() {
    // The flag makes injection run only once even if onCreate is called again. It also runs before
    // super.onCreate, so injected fields are set by then.
    if (!injected) {
      injected = true;
      ((ApplicationInjector) componentManager.h()).injectApplication((QuameNoApplication) this);
    }
    super.onCreate();
  }
}
