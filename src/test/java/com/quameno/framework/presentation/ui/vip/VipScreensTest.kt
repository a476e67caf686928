/*
 * Tests the VIP tab, its notification dialog, level questions and rewards, and the leaderboard in
 * NavigationActivity against a signed-in StandInServices backend. The activity property clears
 * LoggedInUserSesssion's loggedInUserData before building the activity. openVip therefore waits
 * until the user data is loaded again, sets percentage_filled on it, and only then taps the VIP
 * item. Some tests seed the backend through the app's repository classes with runBlocking before
 * the screen loads. current() returns the primary navigation fragment of nav_host_fragment.
 */
package com.quameno.framework.presentation.ui.vip

import android.app.NotificationManager
import android.os.Looper
import java.time.Duration
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.certificate.CertificatesFragment
import app.certificate.VipCompleteUserFragment
import app.certificate.VipIncompleteFragment
import app.datasource.AuthApiImpl
import app.datasource.PledgeDataSourceImpl
import app.interactors.PledgeRepository
import app.interactors.PostTrackCall
import app.interactors.RepositoryDependencies
import app.mapper.AuthMapper
import app.network.StandInServices
import app.network.await
import com.quameno.R
import com.quameno.business.domain.model.LoggedInUserSesssion
import com.quameno.framework.datasource.network.model.TrackData
import com.quameno.framework.presentation.ui.navigation.NavigationActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The VIP tab, its rewards and the leaderboard, reached in the signed-in app against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class VipScreensTest {
    private val services = StandInServices(RuntimeEnvironment.getApplication()).also { it.signIn() }
    /**
     * run returns Unit and let ignores it; the chain only makes the clearing happen before the
     * build.
     */
    private val activity = LoggedInUserSesssion.newInstance()!!.run { loggedInUserData = null }
        .let { Robolectric.buildActivity(NavigationActivity::class.java).setup().get() }

    @After
    fun stop() = services.stop()

    private fun current() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

    /** Taps the VIP tab once the app holds the user's profile, filled to the given share. */
    private fun openVip(filled: Int): Fragment {
        // percentage_filled is written into the loaded user object before the tap, so the screen
        // chosen by the tap sees that value.
        await { LoggedInUserSesssion.newInstance()!!.loggedInUserData }.percentage_filled = filled
        activity.mBinding.appBarMain.mainContent.bottomNavigation.menu.performIdentifierAction(R.id.nav_quameno_vip_program, 0)
        return await { current() }
    }

    @Test
    fun theVipTabShowsTheCompletePageOnlyForAFullProfile() {
        assertTrue(openVip(25) is VipIncompleteFragment)
        // A second tap with 100 gives the complete page while 25 gave the incomplete one, so the
        // page is chosen again at each tap.
        assertTrue(openVip(100) is VipCompleteUserFragment)
    }

    @Test
    fun theNotificationDialogShowsNotificationsOffWhenTheyAreOff() {
        shadowOf(activity.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val vip = openVip(25)
        vip.requireView().findViewById<View>(R.id.notificationIv).performClick()
        // The dialog is found by the tag dialog1 among the VIP fragment's children; its switch
        // must mirror the system setting turned off above.
        val switch = await { (vip.childFragmentManager.findFragmentByTag("dialog1") as DialogFragment?)?.view?.findViewById<SwitchCompat>(R.id.notificationSwitch) }
        assertFalse(switch.isChecked)
        assertTrue(switch.isClickable)
    }

    @Test
    fun aSecondLevelTapShowsOnlyThatLevelsQuestions() {
        val vip = openVip(25)
        // ViewPager2 holds its pages in an inner RecyclerView, its first child, which is where the
        // level rows live.
        val levels = await { vip.view?.findViewById<ViewPager2>(R.id.vipLevelRv)?.getChildAt(0) as RecyclerView? }
        // Level 0 and then level 1 are tapped; after idling, exactly one FAQ bottom sheet may
        // remain.
        for (level in 0..1) await { levels.findViewHolderForAdapterPosition(level) }.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, vip.childFragmentManager.fragments.count { it.id == R.id.frag_bottom_sheet_faq })
    }

    @Test
    fun theRewardsTabListsTheCertificates() {
        runBlocking { PostTrackCall(PledgeRepository(PledgeDataSourceImpl(services.service), Dispatchers.IO), TrackData(1, 11, "1", "Generate Pledge"))() }
        val vip = openVip(100)
        // The rewards list is two fragment levels down: frag_reward_section, then
        // frag_your_rewards inside it.
        val rewards = await { vip.childFragmentManager.findFragmentById(R.id.frag_reward_section)?.childFragmentManager?.findFragmentById(R.id.frag_your_rewards) as CertificatesFragment? }
        // The row scrolls without end: its adapter repeats the user's certificates.
        await { rewards.adapter?.takeIf { rewards.items.size == 1 } }
        // "See all" opens every certificate in MyRewardActivity.
        (rewards.mBinding.valueView as View).performClick()
        // The see-all start is captured on the activity's shadow and built into MyRewardActivity
        // by hand.
        val all = Robolectric.buildActivity(MyRewardActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // The full list must show exactly the one certificate.
        assertEquals(1, await { all.mBinding.rewardRv.adapter?.itemCount?.takeIf { it > 0 } })
    }

    /** On a phone-sized screen, where the list has room below the top three. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theLeaderboardListsUsersByScoreAndPagesOn() {
        val auth = RepositoryDependencies(services.cache, AuthApiImpl(services.service, AuthMapper()))
        // it runs from 11 to 22, giving twelve users: User 11 with mobile 9876543211 up to User 22
        // with 9876543222.
        runBlocking { (11..22).forEach { auth.signUp("""{"name":"User $it","mobile":"98765432$it","state_id":"1"}""".toRequestBody()).toList() } }
        activity.onNavigationItemSelected(activity.mBinding.navView.menu.findItem(R.id.nav_quameno_leaderboard))
        // as? returns null for any other fragment, so the wait lasts until the leaderboard is
        // current.
        val board = await { current() as? LeaderBoardFragment }
        // Sixteen users, ten a page: the top three on their own rows, seven below them, then six more.
        val list = await { board.binding.recyclerList.takeIf { it.adapter?.itemCount == 7 } }
        // priceText, labelText and countText show the top three names in rank order.
        assertEquals(listOf("Kavya", "Ravi", "Meena"), listOf(board.binding.priceText, board.binding.labelText, board.binding.countText).map { it.text.toString() })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // a frame: the rows are laid out
        // The user drags the list up.
        val t = SystemClock.uptimeMillis()
        // Down at y=400, a move to y=100, and up at y=100, all at x=10 with one timestamp, form a
        // 300 px upward drag.
        listOf(MotionEvent.ACTION_DOWN to 400f, MotionEvent.ACTION_MOVE to 100f, MotionEvent.ACTION_UP to 100f)
            .forEach { (action, y) -> list.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10f, y, 0)) }
        // The next page's rows are appended to the same adapter, so the count grows rather than
        // being replaced.
        await { list.adapter!!.itemCount.takeIf { it == 13 } }
    }
}
