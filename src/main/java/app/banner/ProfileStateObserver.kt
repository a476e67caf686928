package app.banner

import analytics.UserPreferences
import androidx.lifecycle.Observer
import app.result.Result2
import com.quameno.business.domain.model.UserProfile

/**
 * Keeps the signed-in user's profile: each profile that arrives is saved as the session's user
 * data. Loading, errors and other results change nothing.
 */
object ProfileStateObserver : Observer<Any?> {
    // The name Java callers know the object by, readable from Kotlin too.
    val INSTANCE: ProfileStateObserver get() = this

    override fun onChanged(value: Any?) {
        if (value is Result2.Success<*>) {
            (value.data as? UserProfile)?.let { UserPreferences.saveUserProfile(it) }
        }
    }
}
