package home;

import app.base.BaseScreenFragment;
import app.home.HomeEntryPoint;
import com.quameno.framework.presentation.ui.home.HomeFragment;

/**
 * Hilt base of HomeFragment: injected through HomeEntryPoint.
 */
public abstract class BaseHomeFragment extends BaseScreenFragment {
  @Override
  protected void inject() {
    ((HomeEntryPoint) generatedComponent()).injectHomeFragment((HomeFragment) this);
  }
}
