package app.di;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

/**
 * Builds the retained component, which keeps only the application component as its parent.
 */
public final class ViewComponentBuilder implements ActivityRetainedComponentBuilder {
  public final AppComponent applicationComponent;

  public ViewComponentBuilder(AppComponent applicationComponent,
      ApplicationModule applicationModule) {
    this.applicationComponent = applicationComponent;
  }

  @Override
  public ActivityRetainedComponent build() {
    return new ActivityRetainedComponent(applicationComponent, null);
  }
}
