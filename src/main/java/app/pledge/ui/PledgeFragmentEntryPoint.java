/*
 * Declares the Hilt entry point that injects dependencies into PledgeFragment.
 */
package app.pledge.ui;

import com.quameno.framework.presentation.ui.pledge.PledgeFragment;

public interface PledgeFragmentEntryPoint {
  void injectPledgeFragment(PledgeFragment p);
}
