package app.di

import analytics.UserPreferences
import app.core.UploadError
import app.core.ValueListener
import com.google.firebase.database.DataSnapshot

class ForceUpdateListener : ValueListener {
    override fun onValue(snapshot: DataSnapshot) {
        // A missing value arrives as null and is handed to the preference unchanged.
        val pendingForceUpdate: Long? = snapshot.value as Long?
        UserPreferences.PreferenceKey.FORCE_UPDATE_TOKEN.putLong(pendingForceUpdate)
    }

    override fun onError(error: UploadError) {
        // A failed read leaves the saved version as it is.
    }
}
