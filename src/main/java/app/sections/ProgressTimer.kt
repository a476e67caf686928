/*
 * Counts down ten seconds in one-second ticks; on finishing it hides a VideoViewHolder's progress
 * bar if it is still visible. Ticks do nothing, and any exception is only printed.
 */
package app.sections

import android.os.CountDownTimer
import android.view.View

class ProgressTimer(val videoHolder: VideoViewHolder) : CountDownTimer(10 * 1000, 1 * 1000) {
    override fun onFinish() {
        try {
                if (videoHolder.binding.progressBar.visibility == View.VISIBLE)
                    videoHolder.binding.progressBar.visibility = View.GONE
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onTick(millisUntilFinished: Long) {

    }
}
