/*
 * Drives the signed-in app under Robolectric through four feed flows: paging the home feed by a
 * drag at its end, opening a post's detail, opening the trending list from the explore tab, and
 * rebuilding a trending list from saved state. Loading is asynchronous, so each check goes through
 * await with a block that gives null until the wanted state exists.
 */
package feed

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import adapter.contentLayout
import app.network.StandInServices
import app.network.await
import app.network.find
import app.share.TrendingFragment
import app.sections.ShareViewHolder2
import com.quameno.R
import com.quameno.framework.presentation.ui.detailfeed.DetailFeedActivity
import com.quameno.framework.presentation.ui.feed.FeedListActivity
import com.quameno.framework.presentation.ui.navigation.NavigationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The signed-in app's feeds against the stand-in backend: the home feed's pages, a post's detail, the trending list. */
@RunWith(RobolectricTestRunner::class)
class FeedScreenTest {
    /**
     * JUnit makes a new instance per test, so each test gets fresh services, signed in before the
     * activity below is built since initializers run in order.
     */
    private val services = StandInServices(RuntimeEnvironment.getApplication()).also { it.signIn() }
    private val activity = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()

    @After
    fun stop() = services.stop()

    private fun homeFeed(): FeedFragment {
        val feed = await { find(activity.supportFragmentManager, FeedFragment::class.java) }
        // ifEmpty turns an empty list into null so await keeps waiting for posts.
        await { feed.feedList.ifEmpty { null } }
        return feed
    }

    @Test
    fun theFeedShowsThePostsAndLoadsTheNextPageOnScroll() {
        val feed = homeFeed()
        assertEquals(listOf("morning-greeting", "festival-wishes", "thank-you", "tree-planting", "water-saving", "clean-market"),
            feed.feedList.map { it.name })
        // The user drags the list up at its end.
        val list = feed.mBinding.feedRv.apply { scrollToPosition(5) }
        shadowOf(Looper.getMainLooper()).idle()
        // The drag starts at 80% of the list's height and moves up 300 pixels, e.g. from 640 to
        // 340 on an 800-pixel list.
        val (x, y) = list.width / 2f to list.height * 0.8f
        listOf(MotionEvent.ACTION_DOWN to y, MotionEvent.ACTION_MOVE to y - 300, MotionEvent.ACTION_UP to y - 300).forEach { (action, at) ->
            list.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, at, 0))
        }
        // Seven is the six posts of the first page plus one from the next.
        await { feed.feedAdapter.feedList.takeIf { it.size == 7 } }
        assertEquals("school-library", feed.feedList.last().name)
    }

    @Test
    fun aPostOpensItsDetailWithThePostOnTop() {
        val feed = homeFeed()
        feed.mBinding.feedRv.scrollToPosition(1)
        // The cast gives null while no row exists at position 1, so await waits for its layout.
        val row = await { feed.mBinding.feedRv.findViewHolderForAdapterPosition(1) as ShareViewHolder2? }
        row.binding.contentLayout.performClick()
        // The click only records the intent in the shadow, so the detail activity is built from it
        // here.
        val detail = Robolectric.buildActivity(DetailFeedActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val post = await { (detail.supportFragmentManager.findFragmentById(R.id.feedContainer) as FeedFragment).feedAdapter.feedList.firstOrNull() }
        assertEquals("festival-wishes", post.name)
    }

    @Test
    fun trendingSeeAllOpensTheTrendingFeedList() {
        val menu = activity.mBinding.appBarMain.mainContent.bottomNavigation.menu
        // Calls the activity's item listener directly rather than tapping the bottom navigation.
        activity.onNavigationItemSelected(menu.findItem(R.id.nav_explore))
        val trending = await { find(activity.supportFragmentManager, TrendingFragment::class.java)?.view }
        trending.findViewById<View>(R.id.seeAllBtn).performClick()
        val list = Robolectric.buildActivity(FeedListActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val feed = list.supportFragmentManager.findFragmentById(R.id.feedContainer) as FeedFragment
        await { feed.feedList.ifEmpty { null } }
        assertEquals(activity.getString(R.string.trending_title), list.findViewById<TextView>(R.id.toolBarTitle).text.toString())
        assertEquals(6, feed.feedList.size)
    }

    @Test
    fun aFeedListRestoredAfterItsProcessEndedLoadsItsFeedAgain() {
        val intent = Intent(activity, FeedListActivity::class.java).putExtra("api_name", "trending")
        // State saved from a first activity restores a second one from the same intent, as after a
        // process end.
        val saved = Bundle().also { Robolectric.buildActivity(FeedListActivity::class.java, intent).setup().saveInstanceState(it) }
        val restored = Robolectric.buildActivity(FeedListActivity::class.java, intent).setup(saved).get()
        val feed = restored.supportFragmentManager.findFragmentById(R.id.feedContainer) as FeedFragment
        assertEquals(6, await { feed.feedList.ifEmpty { null } }.size)
    }
}
