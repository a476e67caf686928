package app.ui.feed

import com.google.android.material.tabs.TabLayout
import com.quameno.business.domain.model.BucketList
import com.quameno.framework.datasource.network.model.FeedQueryModel

/**
 * Tab listener which passes the feed query for the selected tab
 * to the listener of the fragment.
 *
 * @param fragment the fragment which has the tab
 */
class FeedTabListener(
    private val fragment: FeedFilterFragment
) : TabLayout.OnTabSelectedListener {
    
    /**
     * {@inheritDoc}
     */
    override fun onTabSelected(
        tab: TabLayout.Tab?
    ) {
        // While the fragment has no buckets, selecting a tab sends nothing.
        fragment.buckets?.also { buckets ->
            //Getting bucket list
            val bucket: BucketList? = buckets[
                fragment.binding.tabLayout.selectedTabPosition
            ]
            
            // A null entry at the selected position also sends nothing.
            if (
                bucket != null
            ) {
                // Position 0 sends an empty bucket name for all posts; other positions send the
                // bucket's display name. The video flag comes from fragment.showVideos, not the
                // switch. A checked language switch gives mode 0, unchecked gives 1.
                val query: FeedQueryModel =
                    if (
                        fragment.binding.tabLayout.selectedTabPosition == 0
                    ) {
                        //Getting the feed query for all
                        FeedQueryModel(
                            "",
                            fragment.showVideos,
                            if (fragment.binding.languageSwitchButton.isChecked) {
                                0
                            } else {
                                1
                            }
                        )
                    } else {
                        //Getting the feed query for the selected bucket
                        FeedQueryModel(
                            bucket.display_name,
                            fragment.showVideos,
                            if (fragment.binding.languageSwitchButton.isChecked) {
                                0
                            } else {
                                1
                            }
                        )
                    }
                
                // Without a fragment listener the query is built and then discarded.
                fragment.listener?.onQueryChanged(
                    query
                )
            }
        }
    }
    
    /**
     * {@inheritDoc}
     */
    override fun onTabUnselected(
        tab: TabLayout.Tab?
    ) {
    }
    
    /**
     * {@inheritDoc}
     */
    override fun onTabReselected(
        tab: TabLayout.Tab?
    ) {
    }
}
