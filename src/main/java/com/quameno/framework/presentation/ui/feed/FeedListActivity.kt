package com.quameno.framework.presentation.ui.feed

import android.os.Bundle
import app.base.BaseActivity
import com.quameno.R
import com.quameno.framework.datasource.network.model.FeedQueryModel
import feed.FeedFragment

/**
 * A trending or bucket feed under a toolbar titled from PARAM_TOOLBAR_TITLE. The extras say which
 * feed: api_name ("trending", "bucket") and, for a bucket, its short_name.
 */
class FeedListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feed_list)
        setupToolbar(true)
        setToolbarTitle(intent.getStringExtra("PARAM_TOOLBAR_TITLE") ?: "")
        if (savedInstanceState == null) {
            val feedFragment = FeedFragment.newInstance(
                intent.getStringExtra("source") ?: "",
                FeedQueryModel(intent.getStringExtra("short_name") ?: ""),
                intent.getStringExtra("api_name") ?: "feed"
            )
            supportFragmentManager.beginTransaction().replace(R.id.feedContainer, feedFragment).commit()
        }
    }
}
