/*
 * Tests the profile screen, reached from the drawer of NavigationActivity, against a signed-in
 * StandInServices backend. It covers opening without a state, changing the state's assembly and
 * district lists, saving and reopening, field validation, the performance tab's counts and the
 * invite share. openProfile returns only once the name, the state spinner and both lists have
 * loaded, so tests change fields after the screen's first requests finish. names reads the
 * assemblyName texts of a list's laid-out rows, and pick clicks the row that matches. Services are
 * stopped after each test.
 */
package com.quameno.framework.presentation.ui.profile

import android.app.DownloadManager
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.network.StandInServices
import adapter.imageSection
import app.network.await
import app.network.find
import app.result.Result2
import app.sections.ShareViewHolder2
import com.google.android.material.navigation.NavigationView
import com.quameno.R
import com.quameno.framework.datasource.network.model.state.State
import com.quameno.framework.presentation.ui.navigation.NavigationActivity
import feed.FeedFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import profile.MyPerformanceFragment
import profile.ProfileShareFragment
import java.security.Permission

/** The profile form, opened from the drawer of the signed-in app, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class ProfileScreenTest {
    private val services = StandInServices(RuntimeEnvironment.getApplication()).also { it.signIn() }

    @After
    fun stop() = services.stop()

    /** Starts the app, opens the profile from the drawer and waits for the profile and the state list. */
    private fun openProfile(activity: NavigationActivity = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()): ProfileFragment {
        // performIdentifierAction runs the drawer menu's handler for nav_profile as a tap would.
        activity.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_profile, 0)
        val profile = await {
            activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
                .firstOrNull { it is ProfileFragment } as ProfileFragment?
        }
        // The selected state's assemblies and districts have arrived too, the last lists the screen asks for as it opens.
        await { profile.mBinding.stateSpinner.adapter?.takeIf { profile.mBinding.nameText.text.isNotEmpty() &&
            profile.assemblies.isNotEmpty() && profile.districts.isNotEmpty() } }
        return profile
    }

    /**
     * ifEmpty { null } keeps waiting until at least one row is laid out; texts come in child
     * order, which is on-screen order.
     */
    private fun names(list: RecyclerView) = await {
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.assemblyName).text.toString() }.ifEmpty { null }
    }

    private fun pick(list: RecyclerView, name: String) {
        // The wait lasts until the wanted name is among the laid-out rows; first then clicks the
        // first row with exactly that text and throws if none matches.
        await { names(list).takeIf { name in it } }
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.assemblyName).text == name }.performClick()
    }

    @Test
    fun aProfileWithoutAStateOpensWithItsDetails() {
        // The user signs in again with an empty stateId. openProfile is not used, because it waits
        // for the state's lists; this test waits only for the mobile number.
        services.signIn("9876500001", stateId = "")
        val activity = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        activity.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_profile, 0)
        val profile = await { find(activity.supportFragmentManager, ProfileFragment::class.java) }
        await { profile.mBinding.mobileText.text.toString().takeIf { it == "9876500001" } }
    }

    @Test
    fun anotherStateShowsItsAssembliesAndDistricts() {
        val form = openProfile().mBinding
        // labelFour is clicked before the fields change and again to submit them, the same pattern
        // the other tests use.
        form.labelFour.performClick()
        // Index 1 is the spinner's second state; the lists below are compared in order, so rows
        // must come in exactly that sequence.
        form.stateSpinner.setSelection(1)
        form.assemblyText.performClick()
        form.districtText.performClick()
        await { names(form.assemblyListView).takeIf { it == listOf("Hill View", "Market Road") } }
        await { names(form.districtListView).takeIf { it == listOf("East District", "West District") } }
    }

    @Test
    fun aSavedProfileIsShownWhenTheProfileIsOpenedAgain() {
        // Notifications are turned off before the save, so the saved params carry the notification
        // flag checked later.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val profile = openProfile()
        val form = profile.mBinding
        form.labelFour.performClick()
        form.nameText.setText("Asha Rao")
        form.emailText.setText("asha@example.org")
        form.epicNoText.setText("ABC1234567")
        form.stateSpinner.setSelection(1)
        form.assemblyText.performClick()
        pick(form.assemblyListView, "Market Road")
        form.districtText.performClick()
        pick(form.districtListView, "West District")
        // A saved profile restarts the app (launch activity, then exit): the exit is caught here.
        var exited = false
        // A SecurityManager whose checkExit throws stops System.exit from ending the test JVM; the
        // empty checkPermission lets every other check pass.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            // The flag is set before the throw, so the await below sees the exit even though it
            // never happens.
            override fun checkExit(status: Int) { exited = true; throw SecurityException("exit $status") }
        })
        try {
            form.labelFour.performClick()
            await { exited.takeIf { it } }
        } finally {
            // The manager is cleared in finally, so later tests run without it even if the wait
            // fails.
            System.setSecurityManager(null)
        }
        // Notifications are off, so the profile says so.
        assertEquals(0, profile.viewModel.params["notification"])
        // A new activity and fragment are opened, so the values cannot come from the old form's
        // views.
        val again = openProfile().mBinding
        // The last item is the selected State's id, expected as 2L for the state picked at index
        // 1.
        assertEquals(listOf("Asha Rao", "asha@example.org", "ABC1234567", "Market Road", "West District", 2L),
            listOf(again.nameText, again.emailText, again.epicNoText, again.assemblyText, again.districtText).map { it.text.toString() } +
                (again.stateSpinner.selectedItem as State).id)
    }

    @Test
    fun thePerformanceTabCountsADownloadAndAShare() {
        val activity = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        val post = await { find(activity.supportFragmentManager, FeedFragment::class.java)?.view?.findViewById<RecyclerView>(R.id.feedRv)
            ?.findViewHolderForAdapterPosition(0) as ShareViewHolder2? }.binding.imageSection
        post.shareIcon.performClick() // download
        // Each action is awaited before the next, so both are counted before the profile opens in
        // the same activity.
        await { shadowOf(activity.getSystemService(DownloadManager::class.java)).requestCount.takeIf { it > 0 } }
        post.closeIcon.performClick() // share to WhatsApp
        await { shadowOf(activity.application).nextStartedActivity }
        val profile = openProfile(activity)
        profile.mBinding.tabs.getTabAt(1)!!.select()
        // This form of await takes performanceResult and a predicate, and the test goes on once a
        // Result2.Success arrives.
        await(profile.viewModel.performanceResult) { it is Result2.Success }
        val cards = await { profile.childFragmentManager.findFragmentById(R.id.fragMyPerformance) as MyPerformanceFragment? }.mBinding
        // Idling lets the cards bind the result before their texts are read.
        shadowOf(Looper.getMainLooper()).idle()
        // This week: 1 point for each; one download, one share; one day active: no streak yet.
        assertEquals(listOf("2", "1", "1", "0", "0", "0", "0", "0"), listOf(cards.performanceScore, cards.downloadScore, cards.shareScore as TextView,
            cards.greetingsScore, cards.referralScore, cards.sevenDayPerfScore as TextView, cards.fifteenDayPerfScore, cards.thirtyDayPerfScore as TextView)
            .map { it.text.toString() })
    }

    @Test
    fun aBadEpicNumberOrEmailIsRefusedAndNothingIsSent() {
        val profile = openProfile()
        val form = profile.mBinding
        form.labelFour.performClick()
        // AB12345 is shorter than the accepted form ABC1234567, so the submit is refused with the
        // voter id toast.
        form.epicNoText.setText("AB12345")
        form.labelFour.performClick()
        assertEquals(profile.getString(R.string.please_enter_valid_voter_id), ShadowToast.getTextOfLatestToast())
        // The EPIC number is cleared, so the second submit fails only on the email.
        form.epicNoText.setText("")
        form.emailText.setText("asha@")
        form.labelFour.performClick()
        assertEquals(profile.getString(R.string.please_enter_valid_email), ShadowToast.getTextOfLatestToast())
        shadowOf(Looper.getMainLooper()).idle()
        // profileUpdate stays null because neither refused submit reached the view model's update.
        assertNull(profile.viewModel.profileUpdate.value)
    }

    @Test
    fun theInviteSharesTheJoinBannerWithTheText() {
        val profile = openProfile()
        // The wait lasts until the share fragment's view exists, since the invite button lives in
        // it.
        val share = await { find(profile.childFragmentManager, ProfileShareFragment::class.java)?.takeIf { it.view != null } }
        share.mBinding.inviteButton.performClick()
        val chooser = await { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        // The started intent is a chooser; the share itself is wrapped inside it under
        // EXTRA_INTENT.
        val sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(share.shareText, sent.getStringExtra(Intent.EXTRA_TEXT))
        // A stream Uri must be attached alongside the text.
        assertNotNull(sent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
    }
}
