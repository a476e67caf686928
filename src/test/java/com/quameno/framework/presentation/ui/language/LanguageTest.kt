package com.quameno.framework.presentation.ui.language

import analytics.UserPreferences
import analytics.UserPreferences.PreferenceKey
import android.content.Context
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.common.Analytics
import com.moe.pushlibrary.MoEHelper
import com.quameno.R
import com.quameno.framework.presentation.ui.navigation.NavigationActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LanguageTest {

    @Test
    fun choosingEnglishStoresItAppliesItAndRestartsTheApp() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // A private preferences file named test backs every PreferenceKey read and write in this
        // test, so the stored language is read from and written to it.
        UserPreferences.preferences = activity.getSharedPreferences("test", Context.MODE_PRIVATE)
        // The analytics global is assigned before the dialog exists, so any event the tap sends
        // has an instance to go to.
        Analytics.appAnalytics = MoEHelper.getInstance(activity)
        val dialog = LanguageFragment()
        dialog.show(activity.supportFragmentManager, "language")
        // Idling the main looper commits the show transaction, so requireView has a view to
        // search.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("hi", PreferenceKey.USER_LANG.getString())

        dialog.requireView().findViewById<TextView>(R.id.englishLang).performClick()

        assertEquals("en", PreferenceKey.USER_LANG.getString())
        // The configuration's locale must switch to en in the same tap, not only in the stored
        // preference.
        assertEquals("en", activity.resources.configuration.locale.language)
        // Robolectric records starts instead of performing them; the restart shows up as a start
        // of NavigationActivity on this activity's shadow.
        assertEquals(NavigationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
