/*
 * Binds one ringtone row and shows it as playing only when its adapter position equals the
 * position stored under the ringtone preference key and active is true. bind loads the images and
 * wires the three share icons with indices 0, 1 and 2, plus the container click. It then either
 * starts playback through RingtoneActions, with a pause icon, a progress bar sized to the player's
 * duration and a ProgressUpdater loop, or calls resetPlayback. Both starting and resetting require
 * a network connection; offline, neither changes the icons or isPlaying.
 */
package app.sections

import analytics.UserPreferences
import android.content.Context
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.banner.BannerActionListener
import app.base.ViewClickHandler
import app.binding.ImageSection
import app.binding.MainLayoutBinding
import app.common.MediaHelper
import app.util.setVisible
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.quameno.R
import com.quameno.framework.datasource.network.model.SectionListNetworkEntity

class RingtoneViewHolder(
    val binding: ImageSection,
    @JvmField val shareCallback: BannerActionListener,
    val listener: RingtoneActions,
    title: String
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * This is the player passed into bind; ProgressUpdater reads its position, writing 0 when it
     * is null.
     */
    var mediaPlayer: MediaPlayer? = null

    /**
     * Holds the last polled playback position in milliseconds, written at playback start and by
     * each ProgressUpdater run.
     */
    var lastPosition: Float? = 0F

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Starts at -1; bind replaces it with bindingAdapterPosition before comparing it with the
     * stored position.
     */
    var currentTrackId: Int? = -1

    /**
     * progressRunnable is set together with progressHandler when the progress loop starts, so
     * resetPlayback can remove the loop later.
     */
    var progressRunnable: Runnable? = null

    var progressHandler: Handler? = null

    /**
     * Must be true, along with a matching position, for bind to start playback; nothing in this
     * class sets it.
     */
    var active = false

    fun bind(
        item: SectionListNetworkEntity?,
        mAudioPlayer: MediaPlayer?,
        id: Int?
    ) {
        currentTrackId = id
        mediaPlayer = mAudioPlayer
        // This is a preference key, not a position; its getLong result is what the row position is
        // compared with.
        val currentPosition = UserPreferences.PreferenceKey.RINGTONE_HOMEPAGE_POSITION

        // A null item changes only currentTrackId and mediaPlayer. Otherwise the thumbnail must be
        // non-null, or the !! below throws.
        item?.let { entity ->
            val img = if (entity.thumbnail!!.url.isNullOrEmpty())
                ""
            else
                entity.thumbnail!!.url ?: ""

            // The same image goes to the thumbnail and, quietly, to the overlay view; the progress
            // bar stays disabled until playback starts.
            MediaHelper.loadThumbnail(itemView.context, img, binding.thumbnail as ImageView)
            MediaHelper.loadImageQuietly(itemView.context, img, binding.overlay as ImageView)
            (binding.seekBar as CircularProgressBar).isEnabled = false

            ((binding.mainLayout as MainLayoutBinding).primary as ImageView).setOnClickListener(
                ShareEntityClickListener(
                    this,
                    entity,
                    DEFAULT_INDEX
                )
            )

            ((binding.mainLayout as MainLayoutBinding).trailing as ImageView).setOnClickListener(
                ShareEntityClickListener(
                    this,
                    entity,
                    DEFAULT_INDEX + 1
                )
            )

            ((binding.mainLayout as MainLayoutBinding).secondary as ImageView).setOnClickListener(
                ShareEntityClickListener(
                    this,
                    entity,
                    DEFAULT_INDEX + 2
                )
            )

            // The id argument stored above is overwritten here, so the adapter position is what
            // gets matched. For example, row 3 plays only if the stored position is 3 and active
            // is true.
            currentTrackId = bindingAdapterPosition
            currentTrackId?.let { trackId ->

                if (trackId.toLong() == currentPosition.getLong() && active) {
                    // isPlaying must be non-null. A row already marked as playing is reset instead
                    // of restarted, so a second matching bind turns it off.
                    if (!entity.isPlaying!!) {

                        // Without a connection nothing starts, but the completion listener below
                        // is still attached.
                        if (isNetworkConnected(itemView.context)) {
                            (binding.seekBar as CircularProgressBar).isEnabled = true
                            (binding.playIcon as ImageView).setImageDrawable(
                                AppCompatResources.getDrawable(
                                    itemView.context,
                                    R.drawable.pause_icon
                                )
                            )
                            entity.isPlaying = true
                            // Receives the stored position and the entity's audio url, or "" when
                            // there is none.
                            listener.onPlaybackStarted(
                                currentPosition.getLong(),
                                entity.audio?.url ?: "",
                                itemView,
                                this
                            )
                            (binding.seekBar as CircularProgressBar).setVisible(true)
                            // Read right after onPlaybackStarted: duration must be non-null by
                            // then, so mediaPlayer has to be set or the !! below throws.
                            lastPosition = mediaPlayer?.currentPosition?.toFloat()
                            val duration =
                                mediaPlayer?.duration?.toFloat()
                            (binding.seekBar as CircularProgressBar).progressMax = duration!!

                            // The first poll runs one second after start, and ProgressUpdater then
                            // repeats every 100 ms.
                            if (isNetworkConnected(itemView.context)) {
                                val handler = Handler()
                                progressHandler = handler
                                progressRunnable = ProgressUpdater(this, handler)
                                handler.postDelayed(progressRunnable as ProgressUpdater, 1 * 1000.toLong())

                            }

                        }


                        // Attached whenever the row matches and was not playing, whether or not
                        // the network is up, to mediaPlayer if one is set.
                        mediaPlayer?.setOnCompletionListener(
                            PlaybackCompletionListener(
                                this,
                                entity
                            )
                        )

                    } else {
                        resetPlayback(entity)
                    }
                } else {
                    resetPlayback(entity)
                }
            }

            //Item Click
            (binding.container as ConstraintLayout).setOnClickListener(ViewClickHandler(this))
        }
    }

    /**
     * Loads the given image into the thumbnail and hides the progress bar, play icon and player
     * frame; it does not stop playback or the progress loop.
     */
    fun showThumbnailOnly(value: String) {
        MediaHelper.loadImageQuietly(itemView.context, value, binding.thumbnail as ImageView)
        (binding.seekBar as CircularProgressBar).visibility = View.GONE
        (binding.playIcon as ImageView).visibility = View.GONE
        (binding.playerFrame as FrameLayout).visibility = View.GONE
        (binding.playIcon as ImageView).visibility = View.GONE
    }

    /**
     * Offline this changes nothing: isPlaying, the icon and any progress loop stay as they were.
     */
    fun resetPlayback(entity: SectionListNetworkEntity) {
        if (isNetworkConnected(itemView.context)) {
            // The updater was posted on its own Handler, so it has to be removed there
            progressRunnable?.let { progressHandler?.removeCallbacks(it) }
            (binding.seekBar as CircularProgressBar).isEnabled = false

            (binding.playIcon as ImageView).setImageDrawable(
                AppCompatResources.getDrawable(
                    itemView.context,
                    R.drawable.play_icon
                )
            )
            (binding.seekBar as CircularProgressBar).setVisible(false)
            entity.isPlaying = false
        }

    }

    /**
     * A null context or no active network counts as offline; otherwise the active network's
     * isConnected decides.
     */
    private fun isNetworkConnected(context: Context?): Boolean {
        if (context == null) return false
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }

    /**
     * Declares playback callbacks; bind calls only onPlaybackStarted, passing the row view and
     * this holder.
     */
    interface RingtoneActions {
        fun onPlaybackStarted(
            position: Long?,
            value: String,
            view: View,
            holder: RingtoneViewHolder
        )

        fun onPlaybackStopped()

        fun onPlaybackChanged(isPlaying: Boolean)
    }

}
