/*
 * Shows one of four placeholder layouts in a widget row, chosen by a type string. Each branch
 * makes exactly one of playerFrame, container, mainLayout and image visible and hides the other
 * three. It then fades a bundled drawable into one image view.
 */
package app.sections

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageSection
import app.common.MediaHelper
import com.quameno.R
import com.quameno.framework.util.RoundedView

class WidgetViewHolder(
    val binding: ImageSection
) : RecyclerView.ViewHolder(binding.root) {

    fun bindWidget(widgetViewType: String) {
        // Matching is exact and case-sensitive, so strings such as "Quiz" or "downloads" get the
        // fallback image layout.
        when (widgetViewType) {
            "quiz" -> {
                (binding.playerFrame as RoundedView).visibility = View.VISIBLE
                (binding.mainLayout as RoundedView).visibility = View.GONE
                (binding.image as RoundedView).visibility = View.GONE
                (binding.container as RoundedView).visibility = View.GONE
                // quiz and greetings load the same drawable but into different views, seekBar here
                // and playIcon below.
                MediaHelper.loadResourceWithFade(itemView.context, R.drawable.greeting_dummy_2, binding.seekBar as ImageView)
            }

            "greetings" -> {
                (binding.container as RoundedView).visibility = View.VISIBLE
                (binding.mainLayout as RoundedView).visibility = View.GONE
                (binding.image as RoundedView).visibility = View.GONE
                (binding.playerFrame as RoundedView).visibility = View.GONE
                MediaHelper.loadResourceWithFade(itemView.context, R.drawable.greeting_dummy_2, binding.playIcon as ImageView)
            }

            "ringtones" -> {
                (binding.mainLayout as RoundedView).visibility = View.VISIBLE
                (binding.image as RoundedView).visibility = View.GONE
                (binding.playerFrame as RoundedView).visibility = View.GONE
                (binding.container as RoundedView).visibility = View.GONE
                // ringtones also loads into playIcon, using its own drawable.
                MediaHelper.loadResourceWithFade(itemView.context, R.drawable.ringtone_dummy_image, binding.playIcon as ImageView)
            }

            else -> {
                (binding.container as RoundedView).visibility = View.GONE
                (binding.mainLayout as RoundedView).visibility = View.GONE
                (binding.playerFrame as RoundedView).visibility = View.GONE
                (binding.image as RoundedView).visibility = View.VISIBLE
                // The fallback is the only branch that loads into overlay.
                MediaHelper.loadResourceWithFade(itemView.context, R.drawable.download_dummy, binding.overlay as ImageView)
            }

        }

    }

}
