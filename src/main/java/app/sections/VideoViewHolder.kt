/*
 * Holds a video feed binding, a share callback and the hosting Activity, whose window manager
 * ImageSizeTarget reads to get the screen width when sizing the player.
 */
package app.sections

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.banner.BannerActionListener
import app.binding.ItemVideoFeedBinding
import com.quameno.framework.util.FacebookPlayer

/**
 * RecyclerView.ViewHolder for Playing Video
 * */
class VideoViewHolder(
    val binding: ItemVideoFeedBinding,
    @JvmField val shareCallback: BannerActionListener,
    rootView: View,
    val activity: Activity
) : RecyclerView.ViewHolder(binding.root), FacebookPlayer.PlayerListener {
    companion object {
        const val DEFAULT_POSITION = 0
    }
}
