/*
 * Shows the buckets of the pre-login home page as a grid. onCreate observes homeViewModel.pageData
 * and then asks for GetHomePageDataPreLogin. Each successful result is copied into
 * SectionListNetworkEntity rows and becomes a fresh BucketGridAdapter, which also gets the
 * launching intent's source extra.
 */
package com.quameno.framework.presentation.ui.bucket

import android.os.Bundle
import android.widget.GridView
import androidx.activity.viewModels
import adapter.BucketGridAdapter
import app.base.BaseActivity
import app.result.Result2
import com.quameno.R
import com.quameno.framework.datasource.network.model.MainStateEvent
import com.quameno.framework.datasource.network.model.SectionListNetworkEntity
import com.quameno.framework.presentation.ui.home.HomeViewModel

/**
 * All content buckets as a grid; a bucket opens its feed list (BucketGridAdapter's click).
 */
class BucketActivity : BaseActivity() {

    val homeViewModel: HomeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bucket)
        setupToolbar(true)
        setToolbarTitle(intent.getStringExtra("PARAM_TOOLBAR_TITLE") ?: getString(R.string.bucket_title))
        val grid = findViewById<GridView>(R.id.bucketGrid)
        // Loading and error results change nothing, so the grid keeps whatever it last showed.
        homeViewModel.pageData.observe(this) { result ->
            if (result is Result2.Success) {
                val buckets = ArrayList<SectionListNetworkEntity>()
                result.data.buckets?.forEach {
                    // A bucket without a short_name gets an empty one rather than null.
                    buckets.add(SectionListNetworkEntity(id = it.id, name = it.display_name, shortName = it.short_name ?: ""))
                }
                grid.adapter = BucketGridAdapter(this, R.layout.item_bucket, buckets, intent.getStringExtra("source"))
            }
        }
        homeViewModel.setStateEvent(MainStateEvent.GetHomePageDataPreLogin, null)
    }
}
