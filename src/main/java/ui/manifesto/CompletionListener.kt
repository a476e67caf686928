package ui.manifesto

import android.media.MediaPlayer
import androidx.recyclerview.widget.RecyclerView
import analytics.UserPreferences
import app.mediaplayer.hilt.RingtoneFragment
import com.quameno.R

/**
 * The home ringtone carousel's track ended: no row plays any more, and the rows are redrawn so
 * none shows as playing.
 */
class CompletionListener(val fragment: RingtoneFragment) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer?) {
        UserPreferences.PreferenceKey.RINGTONE_HOMEPAGE_POSITION.putLong(-1)
        fragment.mHomePageData?.sectionItem?.forEach { it.isPlaying = false }
        fragment.view?.findViewById<RecyclerView>(R.id.ringRv)?.adapter?.notifyDataSetChanged()
    }
}
