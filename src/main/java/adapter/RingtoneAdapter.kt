/*
 * Lists ringtone entries, each shown as a single large card or a grid tile depending on the
 * entry's isSingleView flag, and can auto-play one entry through a shared MediaPlayer.
 * onBindViewHolder loads thumbnails, attaches three click targets that share one ShareModel, and
 * checks whether the row should start playing. A row starts when its position equals the stored
 * homepage position and the holder's autoPlay is set. It then marks the item playing, calls
 * onShareClick on the holder's sectionListener and schedules a progress updater. The adapter is
 * also each holder's AudioSectionListener: share and play-state callbacks go to the
 * ItemActionListener, the end of playback rebinds every row, and a download click from a dynamic
 * link moves the chosen entry to the top as the single view.
 */
package adapter

import android.content.Context
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.banner.BannerActionListener
import app.base.ViewClickHandler
import ui.callback.ItemActionListener
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.quameno.R
import com.quameno.business.domain.model.ShareModel
import com.quameno.framework.datasource.network.model.SectionListNetworkEntity
import com.quameno.framework.util.RoundedView
import app.common.MediaHelper
import app.binding.CircularProgressAltBinding
import app.binding.CircularProgressBinding
import app.binding.MainLayoutBinding
import androidx.viewbinding.ViewBindings
import androidx.appcompat.content.res.AppCompatResources
import analytics.UserPreferences
import app.sections.AudioSectionHolder
import app.sections.PlaybackCompletionListener
import app.sections.ProgressUpdater2 as ProgressUpdater
import app.sections.ShareModelClickListener
import app.util.CoreUtils

class RingtoneAdapter(
    context: Context,
    lt: Int,
    val ringtones: ArrayList<SectionListNetworkEntity>,
    val player: MediaPlayer?,
    val listener: ItemActionListener?,
    val playbackController: BannerActionListener,
    val source: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), AudioSectionHolder.AudioSectionListener {

    /**
     * Type 0 selects the single layout and type 1 the grid layout; -1 is returned only for an
     * empty list, and onCreateViewHolder throws IllegalArgumentException for any type other than 0
     * or 1.
     */
    override fun getItemViewType(i: Int): Int {
        if (ringtones.isNullOrEmpty())
            return -1
        return if (ringtones[i].isSingleView)
            0
        else
            1
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {

        val holderType = holder as AudioSectionHolder
        val item = ringtones[i]
        // Position and player are set again on every bind because a holder is reused across
        // positions.
        holderType.itemPosition = i
        holderType.mediaPlayer = player
        val homepagePosition = UserPreferences.PreferenceKey.RINGTONE_HOMEPAGE_POSITION
        // The entry must have a thumbnail, or the !! throws.
        val thumbnail = item.thumbnail!!
        // A null or empty url both become "", and the same value goes to both image loads.
        val thumbnailUrl = if (thumbnail.url.isNullOrEmpty()) "" else thumbnail.url ?: ""
        MediaHelper.loadImage(holderType.itemView.context, thumbnailUrl, holderType.backgroundImage)
        MediaHelper.loadThumbnail(holderType.itemView.context, thumbnailUrl, holderType.thumbnailImage)
        // The progress ring is disabled by default; only the auto-play path below enables it.
        holderType.progressBar.isEnabled = false
        // Missing shortName, thumbnail url and audio url become "", and the position falls back to
        // -1 when itemPosition is null.
        val shareModel = ShareModel(
            item.id,
            holderType.itemPosition ?: -1,
            item.shortName ?: "",
            item.name,
            thumbnail.url ?: "",
            audioUrl = item.audio?.url ?: ""
        )
        // All three targets share one ShareModel; only the last argument (0, 1 or 2) tells them
        // apart in ShareModelClickListener.
        holderType.primaryActionView.setOnClickListener(ShareModelClickListener(holderType, shareModel, 0))
        holderType.thumbnailImage.setOnClickListener(ShareModelClickListener(holderType, shareModel, 1))
        holderType.secondaryActionView.setOnClickListener(ShareModelClickListener(holderType, shareModel, 2))
        // For a dynamic link, only position 0 may auto-play, and the stored homepage position is
        // reset to 0 so that the check below matches that row.
        if (holderType.source == "from_dynamic_link") {
            holderType.autoPlay = holderType.itemPosition == 0
            homepagePosition.putLong(0L)
        }
        // Start playback right away for the item stored as the homepage position
        if (holderType.itemPosition?.toLong() == homepagePosition.getLong() && holderType.autoPlay) {
            // An entry already marked playing is not started again; it goes to resetPlayback
            // instead.
            if (!item.isPlaying!!) {
                // Without a network nothing starts, and only the completion listener below is
                // attached.
                if (isNetworkConnected(holderType.itemView.context)) {
                    holderType.progressBar.isEnabled = true
                    holderType.playIcon.setImageDrawable(AppCompatResources.getDrawable(holderType.itemView.context, R.drawable.pause_icon))
                    // The item is marked playing before playback is requested, so a later rebind
                    // of this row takes the resetPlayback branch.
                    item.isPlaying = true
                    holderType.sectionListener?.onShareClick(
                        homepagePosition.getLong(),
                        item.audio?.url ?: "",
                        holderType.itemView,
                        holderType
                    )
                    CoreUtils.setVisible(holderType.progressBar, true)
                    // Read from the shared player right after playback is requested. MediaPlayer
                    // positions and durations are in milliseconds. A null player makes maxProgress
                    // null, and the ring then keeps its maximum.
                    holderType.currentPosition = holderType.mediaPlayer?.currentPosition?.toFloat()
                    val maxProgress = holderType.mediaPlayer?.duration?.toFloat()
                    maxProgress?.let { holderType.progressBar.progressMax = it }
                    if (isNetworkConnected(holderType.itemView.context)) {
                        // Handler() binds to the looper of the binding thread. The first progress
                        // update runs one second later, and the updater is kept on the holder as
                        // progressRunnable.
                        val handler = Handler()
                        val updater = ProgressUpdater(holderType, handler)
                        holderType.progressRunnable = updater
                        handler.postDelayed(updater, 1000L)
                    }
                }
                // MediaPlayer keeps a single completion listener, so this replaces any listener
                // set by an earlier bind on the shared player.
                holderType.mediaPlayer?.setOnCompletionListener(PlaybackCompletionListener(holderType, item))
            } else {
                holderType.resetPlayback(item)
            }
        } else {
            // Every row other than the auto-play one has its playback state reset on bind.
            holderType.resetPlayback(item)
        }
        // A click on the whole row goes to ViewClickHandler for this holder.
        holderType.itemView.setOnClickListener(ViewClickHandler(holderType))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Starts as whatsAppWidgetCv because that is the only lookup whose failure sets no
        // missingId; each other failed lookup overwrites it in its else branch.
        var missingId = R.id.whatsAppWidgetCv

        when (viewType) {
            0 -> {
                val view = inflater.inflate(
                    R.layout.item_ringtone_single,
                    parent,
                    false
                )
                val playIcon = ViewBindings.findChildViewById(view, R.id.playIcon) as ImageView?
                if (playIcon != null) {
                    val seekBar = ViewBindings.findChildViewById(view, R.id.seekBar) as CircularProgressBar?
                    if (seekBar != null) {
                        val socialViewCl: View? = ViewBindings.findChildViewById(view, R.id.socialViewCl)
                        if (socialViewCl != null) {
                            // The socialViewCl child is bound as its own MainLayoutBinding and
                            // nested in the row binding.
                            val socialBinding = MainLayoutBinding.bind(socialViewCl)
                            val whatsAppBgIv = ViewBindings.findChildViewById(view, R.id.whatsAppBgIv) as ImageView?
                            if (whatsAppBgIv != null) {
                                val whatsAppIv = ViewBindings.findChildViewById(view, R.id.whatsAppIv) as ImageView?
                                if (whatsAppIv != null) {
                                    val whatsAppWidgetCv = ViewBindings.findChildViewById(view, R.id.whatsAppWidgetCv) as RoundedView?
                                    if (whatsAppWidgetCv != null) {
                                        val binding = CircularProgressAltBinding(
                                            view as ConstraintLayout,
                                            playIcon,
                                            seekBar,
                                            socialBinding,
                                            whatsAppBgIv,
                                            whatsAppIv,
                                            whatsAppWidgetCv
                                        )
                                        // false marks the single layout; the holder also receives
                                        // the playback controller, this adapter as its listener
                                        // and the source string.
                                        return AudioSectionHolder(binding, false,playbackController,this@RingtoneAdapter,source)
                                    }
                                } else {
                                    missingId = R.id.whatsAppIv
                                }
                            } else {
                                missingId = R.id.whatsAppBgIv
                            }
                        } else {
                            missingId = R.id.socialViewCl
                        }
                    } else {
                        missingId = R.id.seekBar
                    }
                } else {
                    missingId = R.id.playIcon
                }
                // Reached only when a lookup returned null; missingId names that view.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            1 -> {
                val view = inflater.inflate(
                    R.layout.item_ringtone_grid,
                    parent,
                    false
                )
                val playIcon = ViewBindings.findChildViewById(view, R.id.playIcon) as ImageView?
                if (playIcon != null) {
                    val seekBar = ViewBindings.findChildViewById(view, R.id.seekBar) as CircularProgressBar?
                    if (seekBar != null) {
                        val socialViewCl: View? = ViewBindings.findChildViewById(view, R.id.socialViewCl)
                        if (socialViewCl != null) {
                            val socialBinding = MainLayoutBinding.bind(socialViewCl)
                            val whatsAppBgIv = ViewBindings.findChildViewById(view, R.id.whatsAppBgIv) as ImageView?
                            if (whatsAppBgIv != null) {
                                val whatsAppIv = ViewBindings.findChildViewById(view, R.id.whatsAppIv) as ImageView?
                                if (whatsAppIv != null) {
                                    val whatsAppWidgetCv = ViewBindings.findChildViewById(view, R.id.whatsAppWidgetCv) as RoundedView?
                                    if (whatsAppWidgetCv != null) {
                                        val binding = CircularProgressBinding(
                                            view as ConstraintLayout,
                                            playIcon,
                                            seekBar,
                                            socialBinding,
                                            whatsAppBgIv,
                                            whatsAppIv,
                                            whatsAppWidgetCv
                                        )
                                        // true marks the grid layout; apart from the layout and
                                        // the binding class, this branch matches the single-view
                                        // branch.
                                        return AudioSectionHolder(binding, true,playbackController,this@RingtoneAdapter,source)
                                    }
                                } else {
                                    missingId = R.id.whatsAppIv
                                }
                            } else {
                                missingId = R.id.whatsAppBgIv
                            }
                        } else {
                            missingId = R.id.socialViewCl
                        }
                    } else {
                        missingId = R.id.seekBar
                    }
                } else {
                    missingId = R.id.playIcon
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }


    override fun getItemCount(): Int = ringtones.size

    /**
     * The id equals the position, so an entry's id changes when onDownloadClick moves it.
     */
    override fun getItemId(position: Int): Long = position.toLong()
    override fun onShareClick(i: Long?, shareUrl: String, view: View, holder: AudioSectionHolder) {

        // Forwards the share url and the clicked view to the screen's listener.
        listener?.onAction(shareUrl,view)
    }

    override fun onPlayingChanged(isPlaying: Boolean) {
        // Passes play-state changes on to the screen's listener.
        listener?.onToggle(isPlaying)
    }

    override fun onPlaybackEnded() {
        // Rebinds every row, so each one again either resets or auto-plays according to the stored
        // homepage position.
        notifyDataSetChanged()
    }

    override fun onDownloadClick(i: Long?) {
        // Only entries opened from a dynamic link can be reordered; every other source returns
        // here.
        if (source!="from_dynamic_link")
            return

        val index = i?.toInt()
        // All flags are cleared first so that at most the moved entry remains a single view.
        ringtones.forEach {
            it.isSingleView = false
        }
        // Move the requested item to the top as a single view
        if (ringtones.size > index!!) {
            // With 5 entries and index 2, entry 2 is flagged single, removed, and reinserted at 0,
            // so entries 0 and 1 become 1 and 2. An index of 5 or more leaves the order as it was,
            // with every flag cleared.
            val last = ringtones[index]
            last.isSingleView = true
            ringtones.remove(last)
            ringtones.add(0, last)
        }
    }

    private fun isNetworkConnected(context: Context?): Boolean {
        // Returns false for a null context or when there is no active, connected network.
        if (context == null)
            return false
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }

}
