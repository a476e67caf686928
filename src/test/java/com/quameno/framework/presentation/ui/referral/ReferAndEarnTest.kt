package com.quameno.framework.presentation.ui.referral

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.network.StandInServices
import app.network.await
import app.referral.ContactInviteFragment
import app.referral.ReferDetailFragment
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.quameno.R
import com.quameno.framework.presentation.ui.navigation.NavigationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Refer & Earn, reached from the drawer of the signed-in app, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class ReferAndEarnTest {
    private val services = StandInServices(RuntimeEnvironment.getApplication()).also { it.signIn() }
    private val activity = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()

    @After
    fun stop() = services.stop()

    /** Opens Refer & Earn from the drawer and waits for its invite tab to show the user's link. */
    private fun openReferAndEarn(): ReferDetailFragment {
        activity.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_watch_and_earn, 0)
        val screen = await {
            activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
                .firstOrNull { it is ReferAndEarnFragment } as ReferAndEarnFragment?
        }
        val detail = await { screen.childFragmentManager.fragments.firstOrNull { it is ReferDetailFragment } as ReferDetailFragment? }
        await { detail.mBinding.referUrlText.text.toString().ifEmpty { null } }
        return detail
    }

    @Test
    fun referAndEarnShowsTheInviteAndRecommendationTabs() {
        val detail = openReferAndEarn()
        val tabs = activity.findViewById<TabLayout>(R.id.referTabLayout)
        assertEquals(listOf("Invite", "Recommendation"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertTrue(detail.mBinding.referUrlText.text.toString().contains("invite?referred_by="))
    }


    @Test
    fun theReferralLinkIsShared() {
        val detail = openReferAndEarn()
        detail.mBinding.shareAllIcon.performClick()
        val chooser = await { shadowOf(activity).nextStartedActivity }
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text.contains(detail.mBinding.referUrlText.text.toString()))
    }
}
