package audio

import android.media.MediaPlayer
import com.quameno.framework.presentation.ui.navigation.NavigationActivity

/**
 * The navigation screen's audio book: when it has played to the end, the floating player is hidden
 * and its button goes back to the play icon.
 */
class AudioCompletionListener(private val activity: NavigationActivity) :
    MediaPlayer.OnCompletionListener {
    override fun onCompletion(mediaPlayer: MediaPlayer?) {
        activity.hideAudioPlayer()
    }
}
