/*
 * Mounts FeedFilterFragment in a bare activity with two buckets and a listener that records each
 * query. It then selects the second tab and turns on the video switch, and compares the recorded
 * queries in order.
 */
package app.ui.feed

import androidx.appcompat.app.AppCompatActivity
import com.quameno.business.domain.model.BucketList
import com.quameno.framework.datasource.network.model.FeedQueryModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The feed's filter bar: a bucket tab and the video switch each send the feed a new query. */
@RunWith(RobolectricTestRunner::class)
class FeedFilterTest {

    @Test
    fun aBucketTabAndTheVideoSwitchChangeTheQuery() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val queries = ArrayList<FeedQueryModel>()
        val filter = FeedFilterFragment().apply {
            buckets = arrayListOf(BucketList(0, "All", "all"), BucketList(28, "Videos", "videos"))
            listener = object : FeedFilterFragment.OnQueryChangedListener {
                override fun onQueryChanged(query: FeedQueryModel) {
                    queries.add(query)
                }
            }
        }
        // commitNow attaches the fragment at once, so its binding exists on the next lines.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, filter).commitNow()

        filter.binding.tabLayout.getTabAt(1)!!.select()
        filter.binding.videoSwitchButton.isChecked = true

        // The tab change gives ("Videos", false, 1). The switch then gives ("Videos", true, 0):
        // the bucket name stays, the flag turns true and the number drops to 0.
        assertEquals(listOf(FeedQueryModel("Videos", false, 1), FeedQueryModel("Videos", true, 0)), queries)
    }
}
