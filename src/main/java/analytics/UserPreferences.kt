/*
 * Holds one process-wide SharedPreferences reference and an enum of keys whose methods read and
 * write that store under the key's own name. The preferences field must be set before any enum
 * method runs, since each one dereferences it with !!. putBoolean, putLong and putString remove
 * the key when given null instead of storing anything. saveUserProfile works apart from the store:
 * it copies a profile's fields into the logged-in session object.
 */
package analytics

import android.content.SharedPreferences
import com.quameno.business.domain.model.LoggedInUserData
import com.quameno.business.domain.model.LoggedInUserSesssion
import com.quameno.business.domain.model.UserProfile
import com.google.gson.GsonBuilder

object UserPreferences {

    var preferences: SharedPreferences? = null

    /**
     * A null profile does nothing; otherwise the session's logged-in data is replaced, but only if
     * newInstance returns non-null.
     */
    fun saveUserProfile(profile: UserProfile?) {
        profile?.apply {
          LoggedInUserSesssion.newInstance()?.loggedInUserData =
                LoggedInUserData(
                  dob,
                  email,
                  epic_no,
                  gender,
                  maintain_status,
                  mobile,
                  name,
                  percentage_filled,
                  percentage_tier,
                  this.profile,
                  rank,
                  referral_count,
                  referral_link,
                  score,
                  status,
                  upgrade,
                  upgrade_overall,
                  user_tier,
                  weekly_score)
        }
    }


    enum class PreferenceKey {

        IS_FRESH_INSTALL,
        IS_LANGUAGE_SELECTION_DONE,
        TOKEN,
        FORCE_UPDATE_TOKEN,
        TOKEN_REFRESH_TIME,
        PREF_USER_DETAILS,
        PREF_FACILITIES,
        USER_ID,
        NAME,
        PROFILE_IMAGE,
        IS_LOGGEDIN,
        DOWNLOAD_URL,
        IS_FIRST_LAUNCH,
        IS_INITIAL_EXPLORE_LAUNCH,
        USER_LANG,
        RINGTONE_HOMEPAGE_POSITION,
        IS_FROM_REFERRAL_CODE,
        REFERRAL_CODE,
        LOGGED_IN_USER_SESSION,
        PREF_FAQ_REWARD,
        PREF_FAQ_VIP,
        PREF_FEEDBACK,
        PREF_FAQ_SUPERSTAR,
        PREF_FAQ_ICON,
        UUID,
        IS_REPEAT_USER,
        STATE,
        LANGUAGE;

        fun getBoolean(): Boolean {
            return if (preferences!!.contains(this.name)) {
                preferences!!.getBoolean(this.name, false)
            } else false
        }

        fun getLong(): Long {
            return if (preferences!!.contains(this.name)) {
                preferences!!.getLong(this.name, 0)
            } else 0
        }

        /**
         * An absent key yields an empty string rather than null; the nullable type comes from
         * SharedPreferences.getString.
         */
        fun getString(): String? {
            return if (preferences!!.contains(this.name)) {
                preferences!!.getString(this.name, "")
            } else ""
        }

        fun clear() {
            // apply commits in the background, so a read right after sees the change in memory
            // even though it may not be on disk yet.
            preferences!!.edit().apply {
                remove(this@PreferenceKey.name)
                apply()
            }
        }

        fun putBoolean(value: Boolean?) {
            // A null value deletes the key, so a later getBoolean returns false again.
            value?.let {
                preferences!!.edit().apply {
                    putBoolean(this@PreferenceKey.name, it)
                    apply()
                }
            } ?: run { clear() }
        }

        fun putLong(value: Long?) {
            value?.let {
                preferences!!.edit().apply {
                    putLong(this@PreferenceKey.name, it)
                    apply()
                }
            } ?: run { clear() }
        }

        fun <T> putObject(value: T) {
            preferences!!.edit().apply {
                // The value is stored as its Gson JSON text under the key's name, so getString
                // reads it back as that text.
                val data = GsonBuilder().create().toJson(value)
                putString(this@PreferenceKey.name, data)
                apply()
            }
        }

        fun putString(value: String?) {
            value?.let {
                preferences!!.edit().apply {
                    putString(this@PreferenceKey.name, it)
                    apply()
                }
            } ?: run { clear() }
        }
    }
}
