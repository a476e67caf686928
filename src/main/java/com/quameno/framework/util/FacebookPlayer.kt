package com.quameno.framework.util

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

/**
 * WebView that plays one Facebook video from the res/raw player page; FeedListAdapter fills the
 * page's settings and hands it the listener as the "FacebookInterface" JavaScript object.
 */
class FacebookPlayer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs) {

    var autoPlay: Boolean = false
    var showText: Boolean = false
    var showCaptions: Boolean = false
    var progressBar: ProgressBar? = null
    var facebookListener: PlayerListener? = null

    // The page reports to this object; the view holders that implement it add no members.
    interface PlayerListener

    // Hides the progress bar once the player page has loaded.
    inner class PlayerWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            progressBar?.visibility = View.GONE
        }
    }

    fun getDuration() = evaluateJavascript("typeof getDuration === 'function' && getDuration()", null)

    fun getVolume() = evaluateJavascript("typeof getVolume === 'function' && getVolume()", null)

    fun getCurrentPosition() =
        evaluateJavascript("typeof getCurrentPosition === 'function' && getCurrentPosition()", null)

    companion object {
        @JvmStatic
        fun booleanToString(value: Boolean): String = if (value) "true" else "false"
    }
}
