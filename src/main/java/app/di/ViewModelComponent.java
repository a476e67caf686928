/*
 * Per-view-model container that stores one SavedStateHandle, creates a switching provider for each
 * view model class and exposes them in a map keyed by fully qualified class name.
 * ViewModelComponentBuilder creates it, and the class-name set built in ActivityComponent lists
 * the same twelve names as the map. Each provider builds a fresh view model on every get(). It
 * takes repositories from the application component and, for most view models, this component's
 * handle.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

import com.quameno.framework.presentation.base.BaseViewModel;
import com.quameno.framework.presentation.ui.authentication.AuthViewModel;
import com.quameno.framework.presentation.ui.banner.ShareViewModel;
import com.quameno.framework.presentation.ui.feed.FeedViewModel;
import com.quameno.framework.presentation.ui.feedback.FeedbackViewModel;
import com.quameno.framework.presentation.ui.home.HomeViewModel;
import com.quameno.framework.presentation.ui.navigation.NavigationViewModel;
import com.quameno.framework.presentation.ui.pledge.PledgeViewModel;
import com.quameno.framework.presentation.ui.profile.ProfileViewModel;
import com.quameno.framework.presentation.ui.quiz.QuizViewModel;
import com.quameno.framework.presentation.ui.referral.ReferralViewModel;
import com.quameno.framework.presentation.ui.vip.VipViewModel;

import java.util.HashMap;
import java.util.Map;

public final class ViewModelComponent extends ViewModelComponentBase {
  public final AppComponent applicationComponent;
  public final ActivityRetainedComponent activityRetainedComponent;
  /**
   * Alias of this handed to each SwitchingProvider, so a provider can read savedStateHandle when
   * it builds a view model.
   */
  public final ViewModelComponent selfViewModelComponent = this;
  /**
   * Each provider field is assigned in initialize to a SwitchingProvider whose id selects one case
   * in get().
   */
  public Provider<AuthViewModel> authViewModelProvider;
  public Provider<BaseViewModel> baseViewModelProvider;
  public Provider<FeedViewModel> feedViewModelProvider;
  public Provider<FeedbackViewModel> feedbackViewModelProvider;
  public Provider<HomeViewModel> homeViewModelProvider;
  public Provider<NavigationViewModel> navigationViewModelProvider;
  public Provider<PledgeViewModel> pledgeViewModelProvider;
  public Provider<ProfileViewModel> profileViewModelProvider;
  public Provider<QuizViewModel> quizViewModelProvider;
  public Provider<ReferralViewModel> referralViewModelProvider;
  public Provider<ShareViewModel> shareViewModelProvider;
  public Provider<VipViewModel> vipViewModelProvider;
  /**
   * The handle given to ViewModelComponentBuilder; null if its savedStateHandle method was never
   * called, and that null then reaches every view model constructor that takes a handle.
   */
  public final SavedStateHandle savedStateHandle;

  /**
   * One class serves all twelve view models: the id chosen at construction picks which constructor
   * get() calls, so no per-type provider classes are needed.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final AppComponent applicationComponent;
    public final ViewModelComponent viewModelComponent;
    public final int id;

    /**
     * The retained component argument is not stored; only the application component, this
     * component and the id are kept.
     */
    public SwitchingProvider(AppComponent applicationComponent,
        ActivityRetainedComponent activityRetainedComponent,
        ViewModelComponent viewModelComponent, int id) {
      this.applicationComponent = applicationComponent;
      this.viewModelComponent = viewModelComponent;
      this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      // Nothing is cached: two get() calls on one provider return two distinct view models, and
      // each call asks the repository providers again.
      switch (id) {
        // AuthViewModel and ProfileViewModel (case 7) both take stateRepositoryProvider, while
        // FeedbackViewModel (case 3) and ProfileViewModel share userInfoRepositoryProvider.
        case 0: // com.quameno.framework.presentation.ui.authentication.AuthViewModel
          return (T) new AuthViewModel(applicationComponent.authRepositoryProvider.get(), applicationComponent.stateRepositoryProvider.get(), viewModelComponent.savedStateHandle);
        // BaseViewModel and HomeViewModel (case 4) both draw on activityTrackRepositoryProvider;
        // whether they get one shared repository depends on that provider.
        case 1: // com.quameno.framework.presentation.base.BaseViewModel
          return (T) new BaseViewModel(applicationComponent.activityTrackRepositoryProvider.get());
        case 2: // com.quameno.framework.presentation.ui.feed.FeedViewModel
          return (T) new FeedViewModel(applicationComponent.feedRepositoryProvider.get(), viewModelComponent.savedStateHandle);
        case 3: // com.quameno.framework.presentation.ui.feedback.FeedbackViewModel
          return (T) new FeedbackViewModel(applicationComponent.feedbackRepositoryProvider.get(), applicationComponent.userInfoRepositoryProvider.get());
        case 4: // com.quameno.framework.presentation.ui.home.HomeViewModel
          return (T) new HomeViewModel(applicationComponent.pledgeRepositoryProvider.get(), applicationComponent.activityTrackRepositoryProvider.get(), viewModelComponent.savedStateHandle);
        // NavigationViewModel needs no dependencies.
        case 5: // com.quameno.framework.presentation.ui.navigation.NavigationViewModel
          return (T) new NavigationViewModel();
        case 6: // com.quameno.framework.presentation.ui.pledge.PledgeViewModel
          return (T) new PledgeViewModel(applicationComponent.pledgeDataRepositoryProvider.get());
        case 7: // com.quameno.framework.presentation.ui.profile.ProfileViewModel
          return (T) new ProfileViewModel(applicationComponent.userInfoRepositoryProvider.get(), applicationComponent.stateRepositoryProvider.get(), viewModelComponent.savedStateHandle);
        case 8: // com.quameno.framework.presentation.ui.quiz.QuizViewModel
          return (T) new QuizViewModel(applicationComponent.quizRepositoryProvider.get(), applicationComponent.quizStorageRepositoryProvider.get());
        case 9: // com.quameno.framework.presentation.ui.referral.ReferralViewModel
          return (T) new ReferralViewModel(applicationComponent.referRepositoryProvider.get(), viewModelComponent.savedStateHandle);
        case 10: // com.quameno.framework.presentation.ui.banner.ShareViewModel
          return (T) new ShareViewModel(applicationComponent.sessionRepositoryProvider.get(), viewModelComponent.savedStateHandle);
        case 11: // com.quameno.framework.presentation.ui.vip.VipViewModel
          return (T) new VipViewModel(applicationComponent.vipRepositoryProvider.get(), viewModelComponent.savedStateHandle);
        // Any id outside 0 to 11 fails here, when get() is first called, not when the provider is
        // constructed.
        default: throw new AssertionError(id);
      }
    }
  }

  /**
   * The handle is stored before initialize runs, although providers read it only when get() is
   * called.
   */
  public ViewModelComponent(AppComponent applicationComponent,
      ActivityRetainedComponent activityRetainedComponent, SavedStateHandle savedStateHandle, ApplicationModule applicationModule) {
    this.applicationComponent = applicationComponent;
    this.activityRetainedComponent = activityRetainedComponent;
    this.savedStateHandle = savedStateHandle;
    initialize();
  }

  private void initialize() {
    // The ids 0 to 11 assigned here must line up with the cases in SwitchingProvider.get(); a
    // mismatched id would hand out the wrong view model type for that field.
    this.authViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfViewModelComponent, 0);
    this.baseViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfViewModelComponent, 1);
    this.feedViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfViewModelComponent, 2);
    this.feedbackViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfViewModelComponent, 3);
    this.homeViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfViewModelComponent, 4);
    this.navigationViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfViewModelComponent, 5);
    this.pledgeViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfViewModelComponent, 6);
    this.profileViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfViewModelComponent, 7);
    this.quizViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfViewModelComponent, 8);
    this.referralViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfViewModelComponent, 9);
    this.shareViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfViewModelComponent, 10);
    this.vipViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfViewModelComponent, 11);
  }

  @Override
  @SuppressWarnings("unchecked")
  public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
    // A new map is built on every call, presized for the twelve entries; the raw type lets
    // providers of specific view model types be returned as Provider<ViewModel>.
    Map builder = new HashMap<>(12);
    // Keys are fully qualified class names, the same strings ActivityComponent puts in its key
    // set.
    builder.put("com.quameno.framework.presentation.ui.authentication.AuthViewModel", authViewModelProvider);
    builder.put("com.quameno.framework.presentation.base.BaseViewModel", baseViewModelProvider);
    builder.put("com.quameno.framework.presentation.ui.feed.FeedViewModel", feedViewModelProvider);
    builder.put("com.quameno.framework.presentation.ui.feedback.FeedbackViewModel", feedbackViewModelProvider);
    builder.put("com.quameno.framework.presentation.ui.home.HomeViewModel", homeViewModelProvider);
    builder.put("com.quameno.framework.presentation.ui.navigation.NavigationViewModel", navigationViewModelProvider);
    builder.put("com.quameno.framework.presentation.ui.pledge.PledgeViewModel", pledgeViewModelProvider);
    builder.put("com.quameno.framework.presentation.ui.profile.ProfileViewModel", profileViewModelProvider);
    builder.put("com.quameno.framework.presentation.ui.quiz.QuizViewModel", quizViewModelProvider);
    builder.put("com.quameno.framework.presentation.ui.referral.ReferralViewModel", referralViewModelProvider);
    builder.put("com.quameno.framework.presentation.ui.banner.ShareViewModel", shareViewModelProvider);
    builder.put("com.quameno.framework.presentation.ui.vip.VipViewModel", vipViewModelProvider);
    // Callers receive a fresh map each time, so entries they add or remove do not affect later
    // calls.
    return builder;
  }
}
