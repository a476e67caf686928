package com.quameno.framework.presentation.ui.detailfeed

import android.os.Bundle
import app.detailfeed.DetailFeedActivityBase
import com.quameno.R
import com.quameno.framework.datasource.network.model.FeedListNetworkEntity
import com.quameno.framework.datasource.network.model.FeedQueryModel
import feed.FeedFragment

/**
 * A post opened from a feed list: the post (selected_feed) pinned on top of the feed that
 * feed_query_data asks for, under a toolbar titled from PARAM_TOOLBAR_TITLE.
 */
class DetailFeedActivity : DetailFeedActivityBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feed_list)
        setupToolbar(true)
        setToolbarTitle(intent.getStringExtra("PARAM_TOOLBAR_TITLE") ?: "")
        if (savedInstanceState == null) {
            val queryModel = intent.getSerializableExtra("feed_query_data") as FeedQueryModel?
                ?: FeedQueryModel(intent.getStringExtra("short_name") ?: "", true)
            val feedFragment = FeedFragment.newInstance(
                intent.getStringExtra("source") ?: "",
                queryModel,
                "feed",
                intent.getSerializableExtra("selected_feed") as FeedListNetworkEntity?
            )
            supportFragmentManager.beginTransaction().replace(R.id.feedContainer, feedFragment).commit()
        }
    }
}
