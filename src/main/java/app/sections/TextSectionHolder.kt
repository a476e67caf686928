/*
 * Shows a profile-style section with the stored user name, one image loaded into both the
 * thumbnail and the main image, and a tappable action area. `bind` always makes the image and
 * action area visible. `showThumbnail` hides them, shows only the thumbnail and rounds the bottom
 * corners. Calling `bind` again undoes the hiding but does not reset the corner radii.
 */
package app.sections

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import analytics.UserPreferences
import app.banner.BannerActionListener
import app.binding.FragmentProfileBinding
import app.common.MediaHelper
import app.onboarding.ClickActionListener
import com.quameno.framework.datasource.network.model.SectionListNetworkEntity
import com.quameno.framework.util.RoundedView

class TextSectionHolder(binding: FragmentProfileBinding, shareInterface: BannerActionListener) : RecyclerView.ViewHolder(binding.root) {
    val binding: FragmentProfileBinding = binding
    @JvmField val shareListener: BannerActionListener = shareInterface

    fun bind(section: SectionListNetworkEntity, position: Int) {
        // Prefer the mobile URL, falling back to the creative URL
        var pathVideo: String? = section.mobileUrl?.url
        // Example: mobile "" and creative "v.mp4" give "v.mp4"; mobile "m.mp4" wins whatever
        // creative holds.
        pathVideo = if (pathVideo.isNullOrEmpty()) {
            if (section.creativeUrl?.url.isNullOrEmpty()) {
                ""
            } else {
                section.creativeUrl?.url ?: ""
            }
        } else {
            section.mobileUrl?.url ?: ""
        }
        (binding.nameTv as TextView).text = UserPreferences.PreferenceKey.NAME.getString()

        MediaHelper.loadThumbnail(itemView.context, pathVideo, binding.thumbnailIv as ImageView)
        MediaHelper.loadImageQuietly(itemView.context, pathVideo, binding.imageIv as ImageView)

        (binding.actionRl as RelativeLayout).setOnClickListener(ClickActionListener(section, this))

        (binding.imageIv as ImageView).visibility = View.VISIBLE
        (binding.actionRl as RelativeLayout).visibility = View.VISIBLE
    }

    /**
     * Sets both bottom corner radii to 12 so the rounded view still looks finished once the lower
     * parts are gone.
     */
    fun showThumbnail(pathVideo: String) {
        MediaHelper.loadImageQuietly(itemView.context, pathVideo, binding.thumbnailIv as ImageView)
        (binding.imageIv as ImageView).visibility = View.GONE
        (binding.actionRl as RelativeLayout).visibility = View.GONE
        (binding.roundedView as RoundedView).setBottomLeftCornerRadius(12f)
        (binding.roundedView as RoundedView).setBottomRightCornerRadius(12f)
    }

    companion object {
        const val VIEW_TYPE: Int = 0
    }

}
