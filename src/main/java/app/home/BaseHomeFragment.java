package app.home;

import app.base.BaseScreenFragment;

import com.quameno.framework.presentation.ui.home.HomeFragment;

/**
 * Hilt base of the two home fragments (HomeFragment and its logged-in child HomeFragment2): each is
 * injected through its own injector call.
 */
public abstract class BaseHomeFragment extends BaseScreenFragment {
  @Override
  protected void inject() {
    if (this instanceof HomeFragment2) {
      ((HomeInjector) generatedComponent()).injectHomeFragment2((HomeFragment2) this);
    } else {
      ((HomeEntryPoint) generatedComponent()).injectHomeFragment((HomeFragment) this);
    }
  }
}
