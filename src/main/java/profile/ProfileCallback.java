/*
 * Single-method callback that is handed a ProfileFragment.
 */
package profile;

import com.quameno.framework.presentation.ui.profile.ProfileFragment;

public interface ProfileCallback {
    void onFragmentReady(ProfileFragment profileFragment);
}
