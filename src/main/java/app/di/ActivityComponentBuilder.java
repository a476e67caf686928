package app.di;

import android.app.Activity;

import app.builders.ActivityComponentFactory;

/**
 * Holds the application and retained components so that an activity-level component can later be
 * built against the same parents.
 */
public final class ActivityComponentBuilder implements ActivityComponentFactory {
  public final AppComponent applicationComponent;
  public final ActivityRetainedComponent activityRetainedComponent;
  public Activity activity;

  public ActivityComponentBuilder(AppComponent applicationComponent,
      ActivityRetainedComponent activityRetainedComponent, ApplicationModule applicationModule) {
    this.applicationComponent = applicationComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }
}
