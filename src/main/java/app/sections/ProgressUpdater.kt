/*
 * Copies a RingtoneViewHolder's player position into lastPosition and its circular progress bar,
 * then reposts itself on the given handler.
 */
package app.sections

import android.os.Handler
import com.mikhaellopez.circularprogressbar.CircularProgressBar

class ProgressUpdater(val holder: RingtoneViewHolder, val handler: Handler) : Runnable {
    override fun run() {
        try {

            holder.lastPosition = holder.mediaPlayer?.currentPosition?.toFloat() ?: 0F

            (holder.binding.seekBar as CircularProgressBar).progress = holder.lastPosition ?: 0F
            // Repeats every 100 ms until removed from the handler; an IllegalStateException from
            // the player skips this repost, which ends the loop.
            handler.postDelayed(this, 1 * 100.toLong())
        } catch (ex: IllegalStateException) {
            ex.printStackTrace()
        }
    }
}
