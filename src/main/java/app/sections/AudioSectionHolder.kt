/*
 * Binds one audio row of a section list to either of two generated layouts and keeps its playback
 * state. The constructor chooses the layout by `isFirstLayout`, then exposes the same six views
 * under one set of fields. A `ProgressUpdater2` reads `mediaPlayer` and writes `progress` and the
 * seek bar every 100 ms. `resetPlayback` cancels that work and returns the row to its idle look.
 * The properties after `progressRunnable` are aliases over the same backing fields, so writing
 * either name changes both.
 */
package app.sections

import android.content.Context
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.banner.BannerActionListener
import app.binding.CircularProgressAltBinding
import app.binding.CircularProgressBinding
import app.util.CoreUtils
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.quameno.R
import com.quameno.framework.datasource.network.model.SectionListNetworkEntity
import androidx.appcompat.content.res.AppCompatResources as DrawableLoader
import androidx.viewbinding.ViewBinding

/**
 * The binding must be a `CircularProgressBinding` when `isFirstLayout` is true and a
 * `CircularProgressAltBinding` otherwise, or the casts in `init` throw `ClassCastException`.
 */
class AudioSectionHolder(
    binding: ViewBinding,
    isFirstLayout: Boolean,
    shareInterface: BannerActionListener,
    audioListener: AudioSectionListener?,
    fromSource: String
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * These six views are assigned once in `init` from whichever layout was chosen, and the
     * read-only aliases below return them unchanged.
     */
    val whatsAppBg: ImageView
    val whatsAppIcon: ImageView
    val shareView: ImageView
    val downloadImage: ImageView
    val seekBar: CircularProgressBar
    val low: ImageView

    @JvmField val shareListener: BannerActionListener = shareInterface
    val listener: AudioSectionListener? = audioListener
    val source: String = fromSource

    /**
     * Mutable per-row playback state: `isReady` backs `autoPlay`, `progress` backs
     * `currentPosition` and is written by `ProgressUpdater2`, and `isSuccess` backs
     * `itemPosition`, starting at -1.
     */
    var mediaPlayer: MediaPlayer? = null
    var isReady: Boolean = false
    var progress: Float? = 0f
    var isSuccess: Int? = -1

    /**
     * Both branches assign every `val` exactly once, which Kotlin requires, and the smart cast
     * after each `as` gives access to that layout's view fields.
     */
    init {
        if (isFirstLayout) {
            binding as CircularProgressBinding
            whatsAppBg = binding.whatsAppBgIv
            whatsAppIcon = binding.whatsAppIv
            shareView = binding.socialViewCl.shareRl as ImageView
            downloadImage = binding.socialViewCl.downloadIv as ImageView
            seekBar = binding.seekBar
            low = binding.playIcon
        } else {
            binding as CircularProgressAltBinding
            whatsAppBg = binding.whatsAppBgIv
            whatsAppIcon = binding.whatsAppIv
            shareView = binding.socialViewCl.shareRl as ImageView
            downloadImage = binding.socialViewCl.downloadIv as ImageView
            seekBar = binding.seekBar
            low = binding.playIcon
        }
    }

    /**
     * Changes nothing while offline. When a network is connected, it removes the pending
     * `progressRunnable` posted on the seek bar, disables and hides the bar, shows the play
     * drawable and clears `section.isPlaying`.
     */
    fun resetPlayback(section: SectionListNetworkEntity) {
        val context: Context? = itemView.context
        // A null context is treated as offline, so the reset is skipped.
        val isConnected = if (context != null) {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            connectivityManager.activeNetworkInfo?.isConnected == true
        } else {
            false
        }
        if (isConnected) {
            seekBar.removeCallbacks(progressRunnable)
            seekBar.isEnabled = false
            val playIcon = DrawableLoader.getDrawable(itemView.context, R.drawable.play_icon)
            low.setImageDrawable(playIcon)
            CoreUtils.setVisible(seekBar, false)
            section.isPlaying = false
        }
    }

    /**
     * Callbacks for the row's download, share and playback events; `listener` may be null.
     */
    interface AudioSectionListener {
        fun onDownloadClick(index: Long?)

        fun onShareClick(index: Long?, whatsAppChat: String, contentLayout: View, holder: AudioSectionHolder)
        fun onPlaybackEnded()
        fun onPlayingChanged(isPlaying: Boolean)
    }

    /**
     * The progress task that `resetPlayback` removes from the seek bar; it is null until something
     * assigns it.
     */
    var progressRunnable: Runnable? = null

    // The names RingtoneAdapter binds these under.
    var itemPosition: Int?
        get() = isSuccess
        set(value) { isSuccess = value }
    var autoPlay: Boolean
        get() = isReady
        set(value) { isReady = value }
    var currentPosition: Float?
        get() = progress
        set(value) { progress = value }
    val backgroundImage: ImageView get() = whatsAppBg
    val thumbnailImage: ImageView get() = whatsAppIcon
    val primaryActionView: ImageView get() = downloadImage
    val secondaryActionView: ImageView get() = shareView
    val progressBar: CircularProgressBar get() = seekBar
    val playIcon: ImageView get() = low
    val sectionListener: AudioSectionListener? get() = listener

    /**
     * `TYPE` is 0.
     */
    companion object {
        const val TYPE: Int = 0
    }

}
