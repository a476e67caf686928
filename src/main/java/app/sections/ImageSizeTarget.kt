/*
 * Acts as a Glide target that, once a bitmap loads for a VideoViewHolder, sets the holder's
 * FacebookPlayer web view height so it keeps the bitmap's aspect ratio at full screen width;
 * clearing the load does nothing.
 */
package app.sections

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import android.util.DisplayMetrics
import android.webkit.WebView
import com.quameno.framework.util.FacebookPlayer

class ImageSizeTarget(val holder: VideoViewHolder) : CustomTarget<Bitmap>() {
    override fun onLoadCleared(placeholder: Drawable?) {
    }

    override fun onResourceReady(resource: Bitmap, glideAnimation: Transition<in Bitmap>?) {
        val bitmap = resource as Bitmap
        val playerView: WebView = holder.binding.footerSection as FacebookPlayer
        val width = bitmap.width
        val height = bitmap.height
        // Scale the player to the screen width, keeping the bitmap's aspect ratio
        val metrics = DisplayMetrics()
        holder.activity.windowManager.defaultDisplay.getMetrics(metrics)
        val layoutParams = playerView.layoutParams
        // Integer division truncates: a 1080 px wide screen and a 640x360 bitmap give 1080*360/640
        // = 607. A bitmap width of zero would throw ArithmeticException.
        layoutParams.height = metrics.widthPixels * height / width
        playerView.layoutParams = layoutParams
    }
}
