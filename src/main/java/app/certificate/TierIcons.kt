package app.certificate

import android.content.Context
import android.widget.ImageView
import app.common.ShareHelper

/** ShareHelper.loadTierIcon for badge views the dialog may not have found. */
fun ShareHelper.loadTierIcon(context: Context, tier: String?, imageView: ImageView?) {
    imageView?.let { loadTierIcon(context, tier, it) }
}
