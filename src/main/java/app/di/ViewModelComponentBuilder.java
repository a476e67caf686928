package app.di;

import androidx.lifecycle.SavedStateHandle;

import app.builders.ViewModelComponentFactory;

/**
 * Collects the parents and the SavedStateHandle needed for a ViewModelComponent. The constructor
 * leaves the handle unset.
 */
public final class ViewModelComponentBuilder implements ViewModelComponentFactory {
  public final AppComponent applicationComponent;
  public final ActivityRetainedComponent activityRetainedComponent;
  public SavedStateHandle savedStateHandle;

  public ViewModelComponentBuilder(AppComponent applicationComponent,
      ActivityRetainedComponent activityRetainedComponent, ApplicationModule applicationModule) {
    this.applicationComponent = applicationComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }
}
