package com.quameno.framework.presentation.ui.bucket

import android.widget.GridView
import android.widget.TextView
import app.network.StandInServices
import app.network.await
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

    /** Taps the bucket at [position] and returns the opened list's title and its first [count] posts. */
    private fun open(position: Int, count: Int): Pair<String, List<String?>> {
        val grid = activity.findViewById<GridView>(R.id.bucketGrid)
        await { grid.adapter }.getView(position, null, grid).performClick()
        val list = Robolectric.buildActivity(FeedListActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val feed = list.supportFragmentManager.findFragmentById(R.id.feedContainer) as FeedFragment
        val posts = await { feed.feedList.map { it.name }.takeIf { it.size >= count } }
        return list.findViewById<TextView>(R.id.toolBarTitle).text.toString() to posts
    }

    @Test
    fun eachBucketOpensItsOwnFeedList() {
        assertEquals("Greetings" to listOf("morning-greeting", "festival-wishes", "thank-you"), open(0, 3))
        // The second bucket lists its own posts, not the page kept for the first.
        assertEquals("Videos" to listOf("tree-planting", "water-saving"), open(1, 2))
    }
}
