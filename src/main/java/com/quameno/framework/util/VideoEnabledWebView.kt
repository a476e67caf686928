package com.quameno.framework.util

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * WebView for the video player page: JavaScript and media autoplay on, so the embedded player
 * can start and go fullscreen through VideoEnabledWebChromeClient.
 */
@SuppressLint("SetJavaScriptEnabled")
class VideoEnabledWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs) {
    init {
        settings.javaScriptEnabled = true
        settings.mediaPlaybackRequiresUserGesture = false
    }
}
