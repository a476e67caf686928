package com.quameno.framework.presentation.ui.bucket

import android.widget.GridView
import android.widget.TextView
import app.network.StandInServices
import app.network.await
import app.result.Result2
import com.quameno.R
import com.quameno.framework.presentation.ui.feed.FeedListActivity
import feed.FeedFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The bucket grid: each bucket opens its own feed list, titled with the bucket's name. */
@RunWith(RobolectricTestRunner::class)
class BucketFeedTest {
    private val services = StandInServices(RuntimeEnvironment.getApplication())
    private val activity = Robolectric.buildActivity(BucketActivity::class.java).setup().get()

    @After
    fun stop() = services.stop()

    /** Taps the bucket at [position]: its feed list opens. */
    private fun open(position: Int): FeedListActivity {
        val grid = activity.findViewById<GridView>(R.id.bucketGrid)
        await { grid.adapter }.getView(position, null, grid).performClick()
        return Robolectric.buildActivity(FeedListActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
    }

    private val FeedListActivity.feed get() = supportFragmentManager.findFragmentById(R.id.feedContainer) as FeedFragment

    /** The title and the first [count] posts listed. */
    private fun FeedListActivity.shown(count: Int) =
        findViewById<TextView>(R.id.toolBarTitle).text.toString() to await { feed.feedList.map { it.name }.takeIf { it.size >= count } }

    @Test
    fun eachBucketOpensItsOwnFeedList() {
        // Position 0 is the page's all-posts entry.
        assertEquals("Greetings" to listOf("morning-greeting", "festival-wishes", "thank-you"), open(1).shown(3))
        // The second bucket lists its own posts, not the page kept for the first.
        assertEquals("Videos" to listOf("tree-planting", "water-saving"), open(2).shown(2))
    }

    @Test
    fun aBucketOpenedAgainListsEachPostOnce() {
        open(1).shown(3)
        val feed = open(1).feed
        // The kept page shows first, then the server's.
        val kept = await(feed.feedViewModel.feedData) { it is Result2.Success }
        await(feed.feedViewModel.feedData) { it !== kept }
        assertEquals(listOf("morning-greeting", "festival-wishes", "thank-you"), feed.feedList.map { it.name })
    }
}
