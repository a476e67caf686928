/*
 * Moves a WebView's fullscreen video into videoView and back. onShowCustomView stores the player
 * view and its callback, swaps visibility and reports true. onHideCustomView undoes each step and
 * reports false, and isVideoFullscreen tracks which of the two ran last.
 */
package common

import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * Chrome client that shows a page's fullscreen video in videoView (hiding nonVideoView while it
 * plays) and tells toggledFullscreenCallback when fullscreen starts and ends.
 */
open class VideoEnabledWebChromeClient(
    private val nonVideoView: View?,
    private val videoView: ViewGroup?,
    private val loadingView: View?,
    private val webView: WebView?
) : WebChromeClient() {

    interface ToggledFullscreenCallback {
        fun toggledFullscreen(show: Boolean)
    }

    @JvmField
    var isVideoFullscreen = false

    @JvmField
    var toggledFullscreenCallback: ToggledFullscreenCallback? = null

    private var customView: View? = null
    private var customViewCallback: CustomViewCallback? = null

    /**
     * The view and callback are kept so onHideCustomView can remove the one and signal the other.
     */
    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        customView = view
        customViewCallback = callback
        isVideoFullscreen = true
        nonVideoView?.visibility = View.INVISIBLE
        videoView?.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        videoView?.visibility = View.VISIBLE
        toggledFullscreenCallback?.toggledFullscreen(true)
    }

    override fun onHideCustomView() {
        // A hide with no fullscreen showing does nothing, so the callback is not signalled twice.
        if (!isVideoFullscreen) return
        videoView?.visibility = View.INVISIBLE
        videoView?.removeView(customView)
        nonVideoView?.visibility = View.VISIBLE
        customViewCallback?.onCustomViewHidden()
        customView = null
        customViewCallback = null
        isVideoFullscreen = false
        toggledFullscreenCallback?.toggledFullscreen(false)
    }

    /**
     * With no loadingView, the platform default is used.
     */
    override fun getVideoLoadingProgressView(): View? = loadingView ?: super.getVideoLoadingProgressView()
}
