/*
 * Shows a link section in a list item: it picks one image URL, loads it into the thumbnail and the
 * main image, and routes taps on the whole container to a `ClickActionListener`. The row shows no
 * alternate or thumbnail-only state.
 */
package app.sections

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.banner.BannerActionListener
import app.binding.ListItemBinding
import app.common.MediaHelper
import app.onboarding.ClickActionListener
import com.quameno.framework.datasource.network.model.SectionListNetworkEntity

class LinkSectionHolder(binding: ListItemBinding, shareInterface: BannerActionListener) : RecyclerView.ViewHolder(binding.root) {
    val binding: ListItemBinding = binding
    @JvmField val shareListener: BannerActionListener = shareInterface

    fun bind(section: SectionListNetworkEntity) {
        // Prefer the mobile URL, then the link URL, then the creative URL
        var imagePath: String?
        imagePath = section.mobileUrl?.url
        imagePath = if (imagePath.isNullOrEmpty()) {
            // The creative URL is chosen only when the link URL is empty and the creative one is
            // not. Example: mobile null, link "u", creative "c" gives "u"; mobile null, link null,
            // creative "c" gives "c"; all empty gives "".
            if (section.url?.url.isNullOrEmpty() && !section.creativeUrl?.url.isNullOrEmpty()) {
                section.creativeUrl?.url ?: ""
            } else {
                section.url?.url ?: ""
            }
        } else {
            section.mobileUrl?.url ?: ""
        }

        // An empty path from the fallback is passed to both loads.
        MediaHelper.loadThumbnail(itemView.context, imagePath, binding.thumbnailIv as ImageView)
        MediaHelper.loadImageQuietly(itemView.context, imagePath, binding.imageIv as ImageView)

        (binding.containerCl as ConstraintLayout).setOnClickListener(ClickActionListener(section, this))
    }

    companion object {
        const val VIEW_TYPE: Int = 0
    }

}
