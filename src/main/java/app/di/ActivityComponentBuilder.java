/*
 * Collects the activity for one ActivityComponent and builds it with the parent components fixed
 * at construction; ActivityRetainedComponent.activityComponentBuilder creates one per request.
 */
package app.di;

import android.app.Activity;


public final class ActivityComponentBuilder
    implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
  public final AppComponent applicationComponent;
  public final ActivityRetainedComponent activityRetainedComponent;
  public Activity activity;

  public ActivityComponentBuilder(AppComponent applicationComponent,
      ActivityRetainedComponent activityRetainedComponent, ApplicationModule applicationModule) {
    this.applicationComponent = applicationComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  @Override
  public ActivityComponentBuilder activity(Activity activity) {
    // Returns this so calls chain into build(), which reads whatever activity was set last, or
    // null if none was.
    this.activity = activity;
    return this;
  }

  @Override
  public ActivityComponent build() {
    return new ActivityComponent(applicationComponent, activityRetainedComponent, activity);
  }
}
