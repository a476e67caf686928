package profile

import analytics.UserPreferences
import com.quameno.business.domain.model.UserProfile

/** Coroutine body launched by ProfileFragment.updateUserProfileUi: stores the given profile. */
class UpdateUserProfileUiSuspend(
    private val profile: UserProfile
) {

    /**
     * Runs synchronously on the caller's thread.
     */
    fun invoke() {
        UserPreferences.saveUserProfile(profile)
    }

}
