/*
 * Exposes one set of share views, the certificate image, the share layout and four icons, for
 * either a row or a card layout. The constructor flag picks which binding type the ViewBinding is
 * cast to. Both branches fill the same six fields, so callers read them the same way whichever
 * layout was used. The ShareListener is only stored.
 */
package app.sections

import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.SummaryCardBinding
import app.binding.SummaryRowBinding

/**
 * RecyclerView.ViewHolder for the share row+card layout
 */
class ShareViewHolder(
    binding: ViewBinding,
    orientation: Boolean,
    @JvmField val listener: ShareListener
) : RecyclerView.ViewHolder(binding.root) {
    val certificateImage: ImageView
    val shareLayout: RelativeLayout
    val whatsappIcon: ImageView
    val facebookIcon: ImageView
    val twitterIcon: ImageView
    val downloadIcon: ImageView


    init {
        // true means SummaryRowBinding and false means SummaryCardBinding; a binding of the other
        // type throws ClassCastException here.
        if (orientation) {
            val rowBinding = (binding as SummaryRowBinding)
            certificateImage = rowBinding.icon
            shareLayout = rowBinding.summary.shareIcon
            whatsappIcon = rowBinding.summary.watsappIcon
            facebookIcon = rowBinding.summary.fbIcon
            twitterIcon = rowBinding.summary.twitterIcon
            // In both layouts downloadIcon is taken from the summary's closeIcon.
            downloadIcon = rowBinding.summary.closeIcon
        } else {
            val cardBinding = (binding as SummaryCardBinding)
            certificateImage = cardBinding.icon
            shareLayout = cardBinding.summary.shareIcon
            whatsappIcon = cardBinding.summary.watsappIcon
            facebookIcon = cardBinding.summary.fbIcon
            twitterIcon = cardBinding.summary.twitterIcon
            downloadIcon = cardBinding.summary.closeIcon
        }
    }

    interface ShareListener {
        fun onShare(label: String, url: String)
    }


}
