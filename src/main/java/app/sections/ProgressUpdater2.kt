/*
 * Runnable that copies the media player's current position into the holder's progress and seek
 * bar, then reposts itself 100 ms later on the given handler.
 */
package app.sections

import android.os.Handler

class ProgressUpdater2(val owner: AudioSectionHolder, val handler: Handler) : Runnable {
    override fun run() {
        try {
            owner.progress = owner.mediaPlayer?.currentPosition?.toFloat() ?: 0f
            owner.seekBar.progress = owner.progress ?: 0f
            // Reposting inside `try` means an `IllegalStateException` from the player stops the
            // loop, because nothing posts it again.
            handler.postDelayed(this, 100)
        } catch (ex: IllegalStateException) {
            ex.printStackTrace()
        }
    }

}
