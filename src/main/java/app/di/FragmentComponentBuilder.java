/*
 * Collects the fragment for one FragmentInjector and builds it with the application, retained and
 * activity components fixed at construction; ActivityComponent.fragmentComponentBuilder supplies
 * those three parents.
 */
package app.di;

import androidx.fragment.app.Fragment;


public final class FragmentComponentBuilder
    implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
  public final AppComponent applicationComponent;
  public final ActivityRetainedComponent activityRetainedComponent;
  public final ActivityComponent activityComponent;
  public Fragment fragment;

  public FragmentComponentBuilder(AppComponent applicationComponent,
      ActivityRetainedComponent activityRetainedComponent, ActivityComponent activityComponent,
      ApplicationModule applicationModule) {
    this.applicationComponent = applicationComponent;
    this.activityRetainedComponent = activityRetainedComponent;
    this.activityComponent = activityComponent;
  }

  @Override
  public FragmentComponentBuilder fragment(Fragment fragment) {
    // Returns this so calls chain into build(); if no fragment was set, null is passed on.
    this.fragment = fragment;
    return this;
  }

  @Override
  public FragmentInjector build() {
    return new FragmentInjector(applicationComponent, activityRetainedComponent, activityComponent, fragment);
  }
}
