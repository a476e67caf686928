/*
 * Observes the shared playing-position LiveData for one media row and swaps that row's play icon.
 * It compares each emitted value with the position it was created for. It draws the stop icon on a
 * match and the audio icon otherwise, and only while a network is connected, so an offline change
 * leaves the current icon in place.
 */
package app.sections

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.Observer
import com.quameno.R
import com.quameno.framework.datasource.network.model.SectionListNetworkEntity
import androidx.appcompat.content.res.AppCompatResources as DrawableLoader

/**
 * `expectedState` is the row position given by `MediaSectionHolder.bind`. Example: with
 * expectedState 3, an emitted 3 shows stop and an emitted 5 shows audio.
 */
class PlayerStateObserver(val expectedState: Int, val holder: MediaSectionHolder, val sectionListNetworkEntity: SectionListNetworkEntity) : Observer<Int?> {

    // Shows the stop icon while this position is playing and the audio icon otherwise, only when online
    override fun onChanged(state: Int?) {
        val context: Context? = holder.itemView.context
        // A null context counts as offline, which makes every branch below do nothing.
        val isConnected = if (context != null) {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            connectivityManager.activeNetworkInfo?.isConnected == true
        } else {
            false
        }
        // A null state is handled like a non-matching one and shows the audio icon.
        if (state != null) {
            if (state == expectedState && isConnected) {
                val iconStop = DrawableLoader.getDrawable(holder.itemView.context, R.drawable.ic_stop)
                holder.binding.playIv.setImageDrawable(iconStop)
            } else if (isConnected) {
                val audioIcon = DrawableLoader.getDrawable(holder.itemView.context, R.drawable.ic_audio)
                holder.binding.playIv.setImageDrawable(audioIcon)
            }
        } else if (isConnected) {
            val audioIcon = DrawableLoader.getDrawable(holder.itemView.context, R.drawable.ic_audio)
            holder.binding.playIv.setImageDrawable(audioIcon)
        }
    }
}
