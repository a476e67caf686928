// Stand-in for MoEngage's rich landing screen: shows the page given as gcm_webUrl in a WebView.
package com.moe.pushlibrary.activities

import android.app.Activity
import android.os.Bundle
import android.webkit.WebView

class MoEActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        setContentView(webView)
        intent.getStringExtra("gcm_webUrl")?.let { webView.loadUrl(it) }
    }
}
