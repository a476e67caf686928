package app.di

import analytics.UserPreferences
import androidx.appcompat.widget.w_2
import app.core.UploadError
import app.core.ValueListener

class ForceUpdateListener : ValueListener {
    override fun onValue(snapshot: w_2) {
        // A missing value arrives as null and is handed to the preference unchanged.
        val pendingForceUpdate: Long? = snapshot.x() as Long?
        UserPreferences.PreferenceKey.FORCE_UPDATE_TOKEN.putLong(pendingForceUpdate)
    }

    override fun onError(error: UploadError) {
        TODO("Not yet implemented")
    }
}
