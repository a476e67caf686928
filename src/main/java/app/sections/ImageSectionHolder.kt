/*
 * Shows an image section in a feed layout and sends taps on its action area to a
 * `ClickActionListener`. `bind` picks one image URL and loads it into both the thumbnail and the
 * main image. When the position equals `VIEW_TYPE` (0), it also loads the image quietly into the
 * thumbnail and hides the main image and action area. `showThumbnail` gives the same
 * thumbnail-only look for a path that is passed in.
 */
package app.sections

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.banner.BannerActionListener
import app.binding.FeedBinding
import app.common.MediaHelper
import app.onboarding.ClickActionListener
import com.quameno.framework.datasource.network.model.SectionListNetworkEntity

class ImageSectionHolder(binding: FeedBinding, shareInterface: BannerActionListener) : RecyclerView.ViewHolder(binding.root) {
    val binding: FeedBinding = binding
    @JvmField val shareListener: BannerActionListener = shareInterface

    /**
     * Because `position` is compared with `VIEW_TYPE`, only the item at position 0 gets the
     * thumbnail-only look, and every other position shows the image and action area again.
     */
    fun bind(section: SectionListNetworkEntity, position: Int) {
        // Prefer the mobile URL, falling back to the creative URL
        var imagePath: String? = section.mobileUrl?.url
        // Example: if mobile is null and creative is "a.jpg", the result is "a.jpg"; if both are
        // null or empty, it is "".
        imagePath = if (imagePath.isNullOrEmpty()) {
            if (section.creativeUrl?.url.isNullOrEmpty()) {
                ""
            } else {
                section.creativeUrl?.url ?: ""
            }
        } else {
            section.mobileUrl?.url ?: ""
        }
        // Both loads receive the same path, so the thumbnail and the full image show one source,
        // and an empty path still reaches `MediaHelper`.
        MediaHelper.loadThumbnail(itemView.context, imagePath, binding.thumbnailIv as ImageView)
        MediaHelper.loadImageQuietly(itemView.context, imagePath, binding.imageIv as ImageView)

        (binding.actionRl as RelativeLayout).setOnClickListener(ClickActionListener(section, this))

        if (position == VIEW_TYPE) {
            MediaHelper.loadImageQuietly(itemView.context, imagePath, binding.thumbnailIv as ImageView)
            (binding.imageIv as ImageView).visibility = View.GONE
            (binding.actionRl as RelativeLayout).visibility = View.GONE
        } else {
            (binding.imageIv as ImageView).visibility = View.VISIBLE
            (binding.actionRl as RelativeLayout).visibility = View.VISIBLE
        }
    }

    /**
     * Same thumbnail-only look as position 0 in `bind`, but with a caller-supplied path and no new
     * click listener.
     */
    fun showThumbnail(imagePath: String) {
        MediaHelper.loadImageQuietly(itemView.context, imagePath, binding.thumbnailIv as ImageView)
        (binding.imageIv as ImageView).visibility = View.GONE
        (binding.actionRl as RelativeLayout).visibility = View.GONE
    }

    companion object {
        const val VIEW_TYPE: Int = 0
    }

}
