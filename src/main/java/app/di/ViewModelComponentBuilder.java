/*
 * Collects an optional SavedStateHandle and builds a ViewModelComponent with the application and
 * retained components fixed at construction; ActivityComponent creates a new builder for each
 * factory request.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;


public final class ViewModelComponentBuilder
    implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
  public final AppComponent applicationComponent;
  public final ActivityRetainedComponent activityRetainedComponent;
  public SavedStateHandle savedStateHandle;

  public ViewModelComponentBuilder(AppComponent applicationComponent,
      ActivityRetainedComponent activityRetainedComponent, ApplicationModule applicationModule) {
    this.applicationComponent = applicationComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  @Override
  public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
    // Every later build() reuses this handle, so a reused builder yields components that share one
    // handle.
    this.savedStateHandle = handle;
    return this;
  }

  @Override
  public ViewModelComponent build() {
    return new ViewModelComponent(applicationComponent, activityRetainedComponent, savedStateHandle, null);
  }
}
