package com.quameno.framework.presentation.activity

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The in-app pages a tapped item opens with its "action_url": a video in the player page, a web banner's page. */
@RunWith(RobolectricTestRunner::class)
class WebPageActivitiesTest {
    /**
     * Both activities are given the URL under the same extra key.
     */
    private fun intentFor(cls: Class<*>, url: String) =
        Intent(RuntimeEnvironment.getApplication(), cls).putExtra("action_url", url)

    @Test
    fun videoOpensInThePlayerPage() {
        val url = "https://www.facebook.com/quameno/videos/42?a=1&b=2"
        val activity = Robolectric.buildActivity(VideoWebViewActivity::class.java,
            intentFor(VideoWebViewActivity::class.java, url)).setup().get()
        // lastLoadDataWithBaseURL records the arguments of the latest loadDataWithBaseURL call.
        val page = shadowOf(activity.webView).lastLoadDataWithBaseURL
        assertEquals("https://facebook.com", page.baseUrl)
        assertTrue(page.data.contains("data-href=\"https://www.facebook.com/quameno/videos/42?a=1&amp;b=2\""))
        assertTrue(page.data.contains("data-autoplay=\"true\""))
    }

    @Test
    fun webBannerOpensItsPage() {
        val url = "https://quameno.example/pledge"
        val activity = Robolectric.buildActivity(WebViewActivity::class.java,
            intentFor(WebViewActivity::class.java, url)).setup().get()
        // lastLoadedUrl records the latest loadUrl argument.
        assertEquals(url, shadowOf(activity.webView).lastLoadedUrl)
    }
}
