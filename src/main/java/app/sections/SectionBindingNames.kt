package app.sections

import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import app.binding.ActionButtonsBinding
import app.binding.CircularProgressAltBinding
import app.binding.CircularProgressBinding
import app.binding.MainLayoutBinding
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import app.binding.ListItemBinding

// The section rows' views under the names their holders read.

// item_layout_manifesto: the cover image, the audio download, the report download and play.
val ActionButtonsBinding.rootLayout: View get() = root
val ActionButtonsBinding.imageIv: ImageView get() = info
val ActionButtonsBinding.shareBtn: Button get() = primaryButton
val ActionButtonsBinding.downloadBtn: Button get() = secondaryButton
val ActionButtonsBinding.playIv: ImageButton get() = closeButton

// item_quiz: the background, the quiz image and the card.
val ListItemBinding.thumbnailIv: Any get() = listView
val ListItemBinding.imageIv: Any get() = labelView
val ListItemBinding.containerCl: Any get() = rootLayout

// item_ringtone_single / item_ringtone_grid: play icon, progress ring, share row, background and image.
val CircularProgressBinding.playIcon: ImageView get() = firstImage
val CircularProgressBinding.seekBar: CircularProgressBar get() = progressRing
val CircularProgressBinding.socialViewCl: MainLayoutBinding get() = contentBinding
val CircularProgressBinding.whatsAppBgIv: ImageView get() = secondImage
val CircularProgressBinding.whatsAppIv: ImageView get() = thirdImage
val CircularProgressAltBinding.playIcon: ImageView get() = firstImage
val CircularProgressAltBinding.seekBar: CircularProgressBar get() = progressRing
val CircularProgressAltBinding.socialViewCl: MainLayoutBinding get() = contentBinding
val CircularProgressAltBinding.whatsAppBgIv: ImageView get() = secondImage
val CircularProgressAltBinding.whatsAppIv: ImageView get() = thirdImage

// The ringtone share row (bindShareOptions): share and download.
val MainLayoutBinding.shareRl: Any get() = secondary
val MainLayoutBinding.downloadIv: Any get() = primary
