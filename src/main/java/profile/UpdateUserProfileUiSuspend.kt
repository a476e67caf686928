package profile

import analytics.UserPreferences
import com.quameno.business.domain.model.UserProfile
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Coroutine body launched by ProfileFragment.updateUserProfileUi: stores the given profile. */
class UpdateUserProfileUiSuspend(
    private val profile: UserProfile
) : suspend (CoroutineScope) -> Unit {

    /** As a launched block (ProfileObserver passes no continuation). */
    constructor(profile: UserProfile, continuation: Continuation<*>?) : this(profile)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    /**
     * Runs synchronously on the caller's thread.
     */
    fun invoke() {
        UserPreferences.saveUserProfile(profile)
    }

}
