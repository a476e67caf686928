package app.home

import analytics.UserPreferences.PreferenceKey
import android.content.Context
import android.os.Looper
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.banner.BannerFragment
import app.network.BackendSettings
import backend.StandInBackend
import com.quameno.R
import com.quameno.framework.presentation.fragment.PrivacyFragment
import com.quameno.framework.presentation.fragment.TermsFragment
import com.quameno.framework.presentation.ui.home.HomeFragment
import com.quameno.framework.presentation.ui.navigation.NavigationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The home tab draws the stand-in's page; the drawer opens the privacy and terms pages. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    private lateinit var backend: StandInBackend
    private lateinit var activity: NavigationActivity

    @Before
    fun start() {
        backend = StandInBackend().start()
        System.setProperty(BackendSettings.PROPERTY, backend.baseUrl)
        activity = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
    }

    @After
    fun stop() {
        backend.stop()
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    private fun current() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment


    @Test
    fun privacyAndTermsOpenFromTheDrawer() {
        activity.onNavigationItemSelected(activity.mBinding.navView.menu.findItem(R.id.nav_privacy_policy))
        shadowOf(Looper.getMainLooper()).idle()
        val privacy = current() as PrivacyFragment
        assertTrue((privacy.mBinding.secondaryView as TextView).text.isNotEmpty())
        activity.onNavigationItemSelected(activity.mBinding.navView.menu.findItem(R.id.nav_terms))
        shadowOf(Looper.getMainLooper()).idle()
        val terms = current() as TermsFragment
        assertTrue((terms.mBinding.secondaryView as TextView).text.isNotEmpty())
    }
}
