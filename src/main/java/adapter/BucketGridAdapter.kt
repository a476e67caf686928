/*
 * Fills a grid of buckets, each shown as an image with an optional title, using an ArrayAdapter.
 * The count comes from the buckets list, not from ArrayAdapter's own item store. Views are
 * recycled through an ItemHolder kept in the view's tag. Every getView call rewrites the title,
 * the click listener and the image for the current position.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import app.common.MediaHelper
import com.quameno.R
import com.quameno.framework.datasource.network.model.SectionListNetworkEntity

class BucketGridAdapter(
    context: Context,
    resource: Int,
    val buckets: ArrayList<SectionListNetworkEntity>,
    source: String?
) :
    ArrayAdapter<BucketGridAdapter.ItemHolder>(context, resource) {

    /**
     * The superclass is given no items, so the count must come from buckets; otherwise the grid
     * would stay empty.
     */
    override fun getCount(): Int = buckets.size


    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        val holder: ItemHolder

        // A fresh view gets its holder stored in its tag, and a recycled view reuses that holder.
        // This skips repeated findViewById calls.
        if (view == null) {
            view =
                LayoutInflater.from(context).inflate(R.layout.item_bucket, null)
            holder = ItemHolder(view)
            view.tag = holder
        } else {
            holder = view.tag as ItemHolder
        }

        val bucket = buckets[position]

        // A null or empty name hides the title. The else branch makes the title visible again,
        // since a recycled view may have hidden it.
        if (bucket?.name.isNullOrEmpty()) {
            holder.titleView?.visibility = View.GONE
        } else {
            holder.titleView?.visibility = View.VISIBLE
            holder.titleView?.text = bucket?.name
        }

        // The listener is replaced on every call, so a recycled view always refers to the bucket
        // now at this position.
        view!!.setOnClickListener(
            BucketClickListener(
                bucket,
                holder,
                view
            )
        )

        MediaHelper.loadImageQuietly(view.context, bucket?.url?.url, holder.iconView)

        return view
    }

    class ItemHolder(itemView: View) {
        var iconView: ImageView? = itemView.findViewById(R.id.bucketIv)
        var titleView: TextView? = itemView.findViewById(R.id.bucketItemTitle)
    }

}
