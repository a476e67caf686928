/*
 * View holder over a profile item binding that keeps the share listener for the adapter; the root
 * view and activity arguments are not stored.
 */
package app.sections

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.banner.BannerActionListener
import app.binding.ProfileItemBinding

class ShareViewHolder2(
    val binding: ProfileItemBinding,
    shareInterface: BannerActionListener,
    rootView: View,
    activity: Activity
) : RecyclerView.ViewHolder(binding.root) {
    @JvmField val shareListener: BannerActionListener = shareInterface
}
