/*
 * Injects through ProfileCallback from the generated component; the cast to ProfileFragment throws
 * for any other subclass.
 */
package profile;

import app.base.BaseScreenFragment;
import com.quameno.framework.presentation.ui.profile.ProfileFragment;

/**
 * Hilt base of ProfileFragment: injected through ProfileCallback.
 */
public abstract class BaseFragment2 extends BaseScreenFragment {
  @Override
  protected void inject() {
    ((ProfileCallback) generatedComponent()).onFragmentReady((ProfileFragment) this);
  }
}
