/*
 * Binds one gallery entry into an ImageSection row. It picks an image URL, loads it into two image
 * views, sets the banner text and shows the share counter only for a positive count. Six overlay
 * icons each get a SectionShareListener built from the item, this holder and an index from 0 to 5,
 * so that index is what tells those clicks apart.
 */
package app.sections

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.banner.BannerActionListener
import app.binding.ImageSection
import app.common.MediaHelper
import com.quameno.R
import com.quameno.framework.datasource.network.model.GalleryDataNetworkEntity
import com.quameno.framework.datasource.network.model.SectionListNetworkEntity

/**
 * RecyclerView.ViewHolder for a gallery item with share actions
 * */

class GalleryViewHolder(
    val binding: ImageSection,
    @JvmField val shareCallback: BannerActionListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SectionListNetworkEntity, data: GalleryDataNetworkEntity?, shareCount: Int?) {
        // Prefers url, then mobileUrl, then an empty string. For example, a null url with
        // mobileUrl "a.jpg" gives "a.jpg", and both empty give "".
        val image: String?
        image = if (item.url?.url.isNullOrEmpty()) {
            if (item.mobileUrl?.url.isNullOrEmpty()) {
                ""
            } else {
                item.mobileUrl?.url ?: ""
            }
        } else {
            item.url?.url ?: ""
        }

        // The same string goes to the image view here and, through loadImageQuietly, to the play
        // icon view; an empty string is passed on unchanged.
        MediaHelper.loadThumbnail(itemView.context, image, binding.image as ImageView)

        MediaHelper.loadImageQuietly(itemView.context, image, binding.playIcon as ImageView)

        (binding.thumbnail as TextView).text = item.bannerText ?: ""

        // A null or zero share count hides the whole counter frame instead of showing 0.
        if (shareCount != null && shareCount > 0) {
            (binding.seekBar as TextView).text = shareCount.toString()
            (binding.mainLayout as TextView).text = itemView.context.resources.getString(R.string.shares_title)
            (binding.playerFrame as LinearLayout).visibility = View.VISIBLE
        } else {
            (binding.playerFrame as LinearLayout).visibility = View.GONE
        }

        (binding.overlay as ImageSection).watsappIcon.setOnClickListener(SectionShareListener(item, this, 0))
        (binding.overlay as ImageSection).fbIcon.setOnClickListener(SectionShareListener(item, this, 1))
        (binding.overlay as ImageSection).googleIcon.setOnClickListener(SectionShareListener(item, this, 2))
        (binding.overlay as ImageSection).twitterIcon.setOnClickListener(SectionShareListener(item, this, 3))
        (binding.overlay as ImageSection).shareIcon.setOnClickListener(SectionShareListener(item, this, 4))
        (binding.overlay as ImageSection).closeIcon.setOnClickListener(SectionShareListener(item, this, 5))

    }

}
