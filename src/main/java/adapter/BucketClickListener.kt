/*
 * Opens FeedListActivity for one bucket, passing its name as the toolbar title and its short name,
 * plus fixed source and api_name extras that mark a launch from the bucket list.
 */
package adapter

import android.content.Intent
import android.view.View
import com.quameno.framework.datasource.network.model.SectionListNetworkEntity
import com.quameno.framework.presentation.ui.feed.FeedListActivity

/**
 * A bucket tile's click: opens the bucket's feed list, titled with the bucket's name.
 */
class BucketClickListener(
    val bucket: SectionListNetworkEntity,
    val holder: BucketGridAdapter.ItemHolder,
    val view: View
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The context comes from the stored view, not from v, so a null v does no harm.
        val intent = Intent(view.context, FeedListActivity::class.java)
        intent.putExtra("source", "from_bucket_list_page")
        intent.putExtra("api_name", "bucket")
        intent.putExtra("PARAM_TOOLBAR_TITLE", bucket.name)
        intent.putExtra("short_name", bucket.shortName)
        view.context.startActivity(intent)
    }
}
