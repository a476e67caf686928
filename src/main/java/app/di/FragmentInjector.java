/*
 * Per-fragment component that answers view model factory requests by deferring to its host
 * activity component, with one injection method for each fragment interface in
 * FragmentComponentBase. None of those methods sets fields, so the host activity component is the
 * only state it uses. The constructor takes the application and retained components and the
 * fragment as well, but stores only the activity component.
 */
package app.di;

import androidx.fragment.app.Fragment;

import app.auth.AuthFragment;
import app.banner.BannerFragment;
import app.base.BaseFragment;
import app.greeting.GreetingFragment;
import app.home.HomeFragment2;
import ui.manifesto.ManifestoFragment;
import profile.MyPerformanceFragment;
import app.pledge.ui.PledgeCertificateFragment;
import profile2.ProfileFragment2;
import app.referral.ContactInviteFragment;
import app.referral.ReferDetailFragment;
import app.referral.ReferralListFragment;
import app.ui.base.WhatsAppFragment;
import com.quameno.framework.presentation.ui.home.HomeFragment;
import com.quameno.framework.presentation.ui.pledge.PledgeFragment;
import com.quameno.framework.presentation.ui.profile.ProfileFragment;
import com.quameno.framework.presentation.ui.referral.ReferAndEarnFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class FragmentInjector extends FragmentComponentBase {
  /**
   * Needed for view model lookups; set once in the constructor.
   */
  public final ActivityComponent activityComponent;

  public FragmentInjector(AppComponent applicationComponent,
      ActivityRetainedComponent activityRetainedComponent, ActivityComponent activityComponent,
      Fragment fragment) {
    this.activityComponent = activityComponent;
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Fragments get the same view model class names as their activity, but a new factory on each
    // call, since the activity builds one every time.
    return activityComponent.getHiltInternalFactoryFactory();
  }

  /**
   * This and every injection method below have empty bodies, so calling one leaves the fragment
   * unchanged.
   */
  @Override
  public void injectHomeFragment2(HomeFragment2 fragment) {
  }

  @Override
  public void inject(ReferAndEarnFragment fragment) {
  }

  @Override
  public void inject(ReferDetailFragment fragment) {
  }

  @Override
  public void injectGreetingFragment(GreetingFragment fragment) {
  }

  @Override
  public void injectHomeFragment(HomeFragment fragment) {
  }

  @Override
  public void injectMyPerformanceFragment(MyPerformanceFragment fragment) {
  }

  @Override
  public void inject(WhatsAppFragment fragment) {
  }

  @Override
  public void injectBannerFragment(BannerFragment fragment) {
  }

  @Override
  public void inject(AuthFragment fragment) {
  }

  @Override
  public void onFragmentReady(ProfileFragment fragment) {
  }

  @Override
  public void injectFragmentBase(BaseFragment fragment) {
  }

  @Override
  public void injectManifestoFragment(ManifestoFragment fragment) {
  }

  @Override
  public void inject(ReferralListFragment fragment) {
  }

  @Override
  public void inject2(ProfileFragment2 fragment) {
  }

  @Override
  public void inject(ContactInviteFragment fragment) {
  }

  @Override
  public void injectPledgeScreen(PledgeCertificateFragment fragment) {
  }

  @Override
  public void injectPledgeFragment(PledgeFragment fragment) {
  }
}
