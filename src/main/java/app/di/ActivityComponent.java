/*
 * Per-activity dependency container created by ActivityComponentBuilder. It hands out fragment
 * builders that keep it as their parent, and it assembles the view model factory factory from the
 * Application and a fixed set of view model class names. It also fills the fields of the
 * activities it injects. The application and retained components are passed to every builder it
 * creates, so fragments and view models of one activity reach the same retained component.
 */
package app.di;

import android.app.Activity;
import android.app.Application;

import com.quameno.framework.presentation.ui.bucket.BucketActivity;
import com.quameno.framework.presentation.ui.feed.FeedListActivity;
import com.quameno.framework.presentation.ui.feedback.FeedbackActivity;
import com.quameno.framework.presentation.ui.mediaplayer.MediaPlayerSingleActivity;
import com.quameno.framework.presentation.ui.navigation.NavigationActivity;
import com.quameno.framework.presentation.ui.quiz.QuizActivity;
import com.quameno.framework.presentation.ui.quiz.QuizListActivity;
import com.quameno.framework.presentation.ui.vip.MyRewardActivity;
import com.quameno.framework.presentation.ui.detailfeed.DetailFeedActivity;

import dagger.hilt.android.internal.Contexts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public final class ActivityComponent extends ActivityComponentBase {
  public final AppComponent applicationComponent;
  public final ActivityRetainedComponent activityRetainedComponent;
  /**
   * Alias of this, passed to FragmentComponentBuilder so each fragment component links back to
   * this activity component.
   */
  public final ActivityComponent selfComponent = this;

  public ActivityComponent(AppComponent applicationComponent,
      ActivityRetainedComponent activityRetainedComponent, Activity activity) {
    this.applicationComponent = applicationComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  @Override
  public FragmentComponentBuilder fragmentComponentBuilder() {
    // Each call yields a new builder, so every fragment gets its own FragmentInjector over the
    // same three parents.
    return new FragmentComponentBuilder(applicationComponent, activityRetainedComponent, selfComponent, null);
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // The Application is recovered from the context held by the application module; requireNonNull
    // fails fast with a NullPointerException if none comes back.
    Application application = Contexts.getApplication(
        ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationModule));
    Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
    // The twelve class names here and below must match the keys of
    // ViewModelComponent.getHiltViewModelMap, so each listed view model has a provider there.
    String[] remainingKeys = {"com.quameno.framework.presentation.ui.pledge.PledgeViewModel",
        "com.quameno.framework.presentation.ui.profile.ProfileViewModel",
        "com.quameno.framework.presentation.ui.quiz.QuizViewModel",
        "com.quameno.framework.presentation.ui.referral.ReferralViewModel",
        "com.quameno.framework.presentation.ui.banner.ShareViewModel",
        "com.quameno.framework.presentation.ui.vip.VipViewModel"};
    // Sized 12: six names are written directly, then arraycopy fills indexes 6 to 11 from
    // remainingKeys; a remainingKeys shorter than six entries would make arraycopy throw.
    Object[] keys = new Object[12];
    keys[0] = "com.quameno.framework.presentation.ui.authentication.AuthViewModel";
    keys[1] = "com.quameno.framework.presentation.base.BaseViewModel";
    keys[2] = "com.quameno.framework.presentation.ui.feed.FeedViewModel";
    keys[3] = "com.quameno.framework.presentation.ui.feedback.FeedbackViewModel";
    keys[4] = "com.quameno.framework.presentation.ui.home.HomeViewModel";
    keys[5] = "com.quameno.framework.presentation.ui.navigation.NavigationViewModel";
    System.arraycopy(remainingKeys, 0, keys, 6, 6);
    // The raw List cast lets the Object array feed a Set<String>; duplicate names would collapse,
    // leaving fewer than twelve keys.
    Set<String> viewModelKeys = new HashSet<>((java.util.List) Arrays.asList(keys));
    // A new view model builder on every call, carrying both parent components so view models built
    // from it reach this activity's retained component.
    ViewModelComponentBuilder viewModelComponentBuilder =
        new ViewModelComponentBuilder(applicationComponent, activityRetainedComponent, null);
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, viewModelKeys, viewModelComponentBuilder);
  }

  @Override
  public void injectActivity(NavigationActivity activity) {
    // Both fields are filled from application-level providers, calling get() on each injection.
    activity.appUpdateManager = applicationComponent.provideBuildInfoProvider.get();
    activity.playServiceExecutor = applicationComponent.provideUiThreadExecutorProvider.get();
  }

  /**
   * This and the other injection methods below set no fields on their activities.
   */
  @Override
  public void injectBucketActivity(BucketActivity activity) {
  }

  @Override
  public void injectFeedListActivity(FeedListActivity activity) {
  }

  @Override
  public void injectFeedbackActivity(FeedbackActivity activity) {
  }

  @Override
  public void injectQuizActivity(QuizActivity activity) {
  }

  @Override
  public void injectQuizListActivity(QuizListActivity activity) {
  }

  @Override
  public void inject(DetailFeedActivity activity) {
  }

  @Override
  public void injectMediaPlayerActivity(MediaPlayerSingleActivity activity) {
  }

  @Override
  public void injectMyRewardActivity(MyRewardActivity activity) {
  }
}
