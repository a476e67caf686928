package app.home;

import app.base.BaseScreenFragment;

/**
 * Hilt base of HomeFragment2: injected through HomeInjector.
 */
public abstract class BaseHomeFragment extends BaseScreenFragment {
  @Override
  protected void inject() {
    ((HomeInjector) generatedComponent()).injectHomeFragment2((HomeFragment2) this);
  }
}
