/*
 * Exercises NavigationActivity's home and explore tabs against StandInServices: home draws
 * banners, bucket chips and the feed; a chip narrows the feed; a failing backend shows the no-data
 * view; explore shows each section kind; downloads go through DownloadManager; banners open their
 * targets; and the drawer opens the privacy and terms pages. The activity is built lazily, so a
 * test can stop the backend or sign in before it exists. await gives back its block's value once
 * that value is non-null, which lets each step wait for fragments and views added later.
 */
package app.home

import android.app.DownloadManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.banner.BannerFragment
import app.greeting.GreetingFragment
import app.referral.ReferralCodeFragment
import androidx.recyclerview.widget.RecyclerView
import app.mediaplayer.hilt.RingtoneFragment
import app.network.StandInServices
import app.network.await
import app.share.TrendingFragment
import app.ui.base.WhatsAppFragment
import app.ui.feed.FeedFilterFragment
import feed.FeedFragment
import testimonials.TestimonialsFragment
import ui.manifesto.ManifestoFragment
import winner.WinnerFragment
import com.quameno.R
import com.quameno.framework.presentation.fragment.PrivacyFragment
import com.quameno.framework.presentation.fragment.TermsFragment
import com.quameno.framework.presentation.ui.home.HomeFragment
import com.quameno.framework.presentation.ui.navigation.NavigationActivity
import com.quameno.framework.presentation.ui.pledge.PledgeFragment
import com.quameno.framework.presentation.ui.quiz.QuizListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The home and explore tabs draw the stand-in's pages, a banner opens its target; the drawer opens the privacy and terms pages. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own services, stopped in stop().
     */
    private val services = StandInServices(RuntimeEnvironment.getApplication())
    /**
     * Built on first use, so anything a test does before touching it happens before the screen's
     * first request.
     */
    private val activity by lazy { Robolectric.buildActivity(NavigationActivity::class.java).setup().get() }

    @After
    fun stop() = services.stop()

    /**
     * The feed fragment is nested: nav host, then HomeFragment, then the post_login_frag
     * container.
     */
    private fun homeFeed(): HomeFragment2 =
        await { (current() as? HomeFragment)?.childFragmentManager?.findFragmentById(R.id.post_login_frag) as HomeFragment2? }

    @Test
    fun homeShowsTheBannersBucketsAndFeed() {
        val home = homeFeed()
        val banner = await { home.childFragmentManager.findFragmentById(R.id.banner_frag) as BannerFragment? }
        // Banner titles in the backend's order: page 0 is "Clean Streets Week", page 1 "Quiz
        // Time".
        assertEquals(listOf("Clean Streets Week", "Quiz Time"), banner.homePageData!!.sectionItem.map { it.title })
        // Three buckets give the three chips named in the next test.
        assertEquals(3, (home.childFragmentManager.findFragmentById(R.id.chip_frag) as FeedFilterFragment).buckets!!.size)
        await { home.childFragmentManager.findFragmentById(R.id.feed_frag) as FeedFragment? }
        // With no input the pager moves from page 0 to 1 by itself; await holds until currentItem
        // is 1.
        await { banner.mBinding.bannerViewPager.currentItem.takeIf { it == 1 } } // the carousel moves on by itself
    }

    @Test
    fun theFirstBucketChipListsOnlyItsOwnPosts() {
        val home = homeFeed()
        val all = await { home.childFragmentManager.findFragmentById(R.id.feed_frag) as FeedFragment? }
        val tabs = (home.childFragmentManager.findFragmentById(R.id.chip_frag) as FeedFilterFragment).binding.tabLayout
        assertEquals(listOf("All", "Greetings", "Videos"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // Selecting the second chip replaces the feed fragment; the await skips the old instance
        // and an empty list, so only the new, loaded feed is read.
        tabs.getTabAt(1)!!.select()
        val greetings = await { (home.childFragmentManager.findFragmentById(R.id.feed_frag) as FeedFragment?)?.takeIf { it !== all }?.feedList?.ifEmpty { null } }
        assertEquals(listOf("morning-greeting", "festival-wishes", "thank-you"), greetings.map { it.name })
    }

    @Test
    fun aPageThatFailsShowsTheNoDataView() {
        // Stopped before the lazy activity exists, so every page request fails.
        services.backend.stop()
        val home = homeFeed()
        await { home.mBinding.layoutNoData.secondLayout.takeIf { it.isShown } }
    }

    private fun openExplore(): HomeFragment {
        // Signs in before the lazy activity is built on the next line.
        services.signIn()
        activity.onNavigationItemSelected(activity.mBinding.navView.menu.findItem(R.id.nav_explore))
        // tabIndex 1 marks HomeFragment showing the explore tab.
        return await { (current() as? HomeFragment)?.takeIf { it.tabIndex == 1 } }
    }

    @Test
    fun exploreShowsEachSectionKind() {
        val explore = openExplore()
        val frames = listOf(R.id.ringtone_frag, R.id.greeting_frag, R.id.trending_frag, R.id.whatsapp_frag,
            R.id.banner_manifesto, R.id.testimonials_frag, R.id.leader_frag)
        // return@await null makes the whole list null while any frame is still empty, so await
        // waits for all seven.
        val shown = await { frames.map { explore.childFragmentManager.findFragmentById(it) ?: return@await null } }
        assertEquals(listOf(RingtoneFragment::class, GreetingFragment::class, TrendingFragment::class, WhatsAppFragment::class, ManifestoFragment::class,
            TestimonialsFragment::class, WinnerFragment::class), shown.map { it::class })
        assertEquals(1, shown[4].requireView().findViewById<RecyclerView>(R.id.lst).childCount)
        assertEquals("Meena", (shown[5] as TestimonialsFragment).mBinding.userName.text.toString())
        val refer = explore.childFragmentManager.findFragmentById(R.id.referral_frag) as ReferralCodeFragment
        // The referral link is the backend's base URL followed by invite?referred_by=.
        assertTrue(refer.mBinding.referUrlText.text.startsWith("${services.backend.baseUrl}invite?referred_by="))
    }

    @Test
    fun aGreetingIsDownloaded() {
        val explore = openExplore()
        val rows = await { explore.childFragmentManager.findFragmentById(R.id.greeting_frag)?.view?.findViewById<RecyclerView>(R.id.greetingRv) }
        // Scrolls one width right, past the header card, so a greeting with its download button is
        // on screen.
        rows.scrollBy(rows.width, 0) // past the header card to the greeting
        await { (0 until rows.childCount).map { rows.getChildAt(it).findViewById<View>(R.id.downloadNowBtn) }.find { it.isShown } }.performClick()
        // The first enqueued request must name creative 101 and carry a Bearer Authorization
        // header.
        val request = shadowOf(activity.getSystemService(DownloadManager::class.java)).getRequest(0)
        assertEquals("${services.backend.baseUrl}api/v1/creative/download?creative_id=101", shadowOf(request).uri.toString())
        assertTrue(shadowOf(request).requestHeaders.any { it.first == "Authorization" && it.second.startsWith("Bearer ") })
    }

    @Test
    fun theManifestoAudioButtonDownloadsTheAudio() {
        val explore = openExplore()
        val row = await { explore.childFragmentManager.findFragmentById(R.id.banner_manifesto)?.view?.findViewById<RecyclerView>(R.id.lst)?.getChildAt(0) }
        row.findViewById<View>(R.id.btn_audio_one).performClick()
        val request = shadowOf(activity.getSystemService(DownloadManager::class.java)).getRequest(0)
        // The audio goes through the image download endpoint, with the file name in s3_url.
        assertEquals("${services.backend.baseUrl}api/v1/image/download?s3_url=manifesto-81.mp3", shadowOf(request).uri.toString())
    }

    @Test
    fun eachBannerOpensItsTarget() {
        services.signIn()
        val banner = await { homeFeed().childFragmentManager.findFragmentById(R.id.banner_frag) as BannerFragment? }
        // ViewPager2's first child is its internal RecyclerView, which holds the page views.
        val pages = banner.mBinding.bannerViewPager.getChildAt(0) as RecyclerView
        // Page 1 ("Quiz Time") starts QuizListActivity; page 0 then navigates inside the host to
        // PledgeFragment.
        await { pages.findViewHolderForAdapterPosition(1) }.itemView.performClick()
        assertEquals(QuizListActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        await { pages.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        await { current() as? PledgeFragment }
    }

    /**
     * The fragment the navigation host is showing now.
     */
    private fun current() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment


    @Test
    fun privacyAndTermsOpenFromTheDrawer() {
        activity.onNavigationItemSelected(activity.mBinding.navView.menu.findItem(R.id.nav_privacy_policy))
        // Idling lets the navigation finish before current() is read.
        shadowOf(Looper.getMainLooper()).idle()
        val privacy = current() as PrivacyFragment
        assertTrue((privacy.mBinding.secondaryView as TextView).text.isNotEmpty())
        activity.onNavigationItemSelected(activity.mBinding.navView.menu.findItem(R.id.nav_terms))
        shadowOf(Looper.getMainLooper()).idle()
        val terms = current() as TermsFragment
        assertTrue((terms.mBinding.secondaryView as TextView).text.isNotEmpty())
    }
}
