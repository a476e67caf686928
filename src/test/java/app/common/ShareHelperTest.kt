/*
 * Checks that ShareHelper.share with the WhatsApp source and no image starts an ACTION_SEND intent
 * for the WhatsApp package carrying the post's text.
 */
package app.common

import android.app.Activity
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A share source reaches its task: a text-only WhatsApp share opens WhatsApp with the post's text. */
@RunWith(RobolectricTestRunner::class)
class ShareHelperTest {
    @Test
    fun whatsAppSourceStartsWhatsAppWithThePostText() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        ShareHelper.share(activity, "android-app-whatsapp", "Read this post", null)

        val application = shadowOf(RuntimeEnvironment.getApplication())
        var intent: Intent? = null
        // Polls the application's started-activity queue up to 50 times, sleeping 100 ms after
        // each empty poll, so about five seconds at most before the assertion fails.
        for (i in 0 until 50) {
            intent = application.nextStartedActivity ?: run { Thread.sleep(100); null }
            if (intent != null) break
        }
        assertNotNull(intent)
        assertEquals(Intent.ACTION_SEND, intent!!.action)
        assertEquals("com.whatsapp", intent.`package`)
        assertEquals("Read this post", intent.getStringExtra(Intent.EXTRA_TEXT))
    }
}
