package app.di;

import app.builders.SubcomponentBuilder;

/**
 * Keeps only the application component. Views built from it have no activity or fragment parent.
 */
public final class ViewComponentBuilder implements SubcomponentBuilder {
  public final AppComponent applicationComponent;

  public ViewComponentBuilder(AppComponent applicationComponent,
      ApplicationModule applicationModule) {
    this.applicationComponent = applicationComponent;
  }
}
