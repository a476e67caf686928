package adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.binding.ImageSection
import app.binding.ProfileItemBinding

// The feed row (item_feed) under the names FeedListAdapter reads; ProfileItemBinding's first
// layout holds these views under the profile row's names.
val ProfileItemBinding.thumbnailImage: ImageView get() = pdfIv
val ProfileItemBinding.badgeIcon: ImageView get() = profileArrow
val ProfileItemBinding.valueText: TextView get() = subtitle
val ProfileItemBinding.labelText: TextView get() = title
val ProfileItemBinding.titleText: TextView get() = profileLabel
val ProfileItemBinding.subtitleText: TextView get() = profileValue
val ProfileItemBinding.container: View get() = ct as View
val ProfileItemBinding.imageSection: ImageSection get() = image as ImageSection
val ProfileItemBinding.arrowIcon: View get() = icon as View
val ProfileItemBinding.contentLayout: View get() = check

// The social share row's whole bar.
val ImageSection.containerView: View get() = root
