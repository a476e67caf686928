package feed

import android.app.DownloadManager
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import adapter.imageSection
import app.network.StandInServices
import app.network.await
import app.network.find
import app.sections.ShareViewHolder2
import com.quameno.R
import com.quameno.framework.presentation.ui.navigation.NavigationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A post of the home feed, signed in, shared from its icons and downloaded, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class FeedShareTest {
    private val services = StandInServices(RuntimeEnvironment.getApplication()).also { it.signIn() }
    private val activity = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()

    @After
    fun stop() = services.stop()

    /** The first post's row (Good Morning) once the home feed lists it. */
    private fun firstPost(): ShareViewHolder2 =
        await { find(activity.supportFragmentManager, FeedFragment::class.java)?.view?.findViewById<RecyclerView>(R.id.feedRv)?.findViewHolderForAdapterPosition(0) as ShareViewHolder2? }

    private fun started(icon: View): Intent {
        icon.performClick()
        // Robolectric removes the intent it returns here, so each click in the loops is checked
        // against its own intent.
        return await { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
    }

    @Test
    fun eachShareIconSendsThePostLinkToItsApp() {
        val icons = firstPost().binding.imageSection
        // The link is the feed path followed by the first post's shortName.
        val link = "https://app.example/feed/" + find(activity.supportFragmentManager, FeedFragment::class.java)!!.feedList[0].shortName
        // Each pair fixes the package the icon's intent must target.
        for ((icon, app) in listOf<Pair<View, String>>(icons.closeIcon to "com.whatsapp", icons.fbIcon to "com.facebook.orca", icons.twitterIcon to "com.twitter.android")) {
            val intent = started(icon)
            assertEquals(app, intent.`package`)
            assertEquals(link, intent.getStringExtra(Intent.EXTRA_TEXT))
        }
        // Facebook and the system sheet let the user pick the app.
        for (icon in listOf(icons.watsappIcon, icons.googleIcon)) {
            val chooser = started(icon)
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            // The chooser wraps the send intent in EXTRA_INTENT, which carries the link.
            assertEquals(link, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        }
    }

    @Test
    fun theDownloadIconEnqueuesThePostImage() {
        firstPost().binding.imageSection.shareIcon.performClick()
        val downloads = shadowOf(activity.getSystemService(DownloadManager::class.java))
        // The shadow DownloadManager keeps each enqueued request; await waits until one is there.
        await { downloads.requestCount.takeIf { it > 0 } }
        val request = shadowOf(downloads.getRequest(0))
        assertTrue(request.uri.toString().startsWith(services.backend.baseUrl))
        assertTrue(request.uri.toString().endsWith("greeting-1.png"))
    }
}
