package com.quameno.framework.presentation.ui.mediaplayer

import android.app.DownloadManager
import android.content.Intent
import android.os.Looper
import android.view.View
import app.binding.MainLayoutBinding
import app.common.MediaHelper
import app.network.StandInServices
import app.sections.RingtoneViewHolder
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
import org.robolectric.shadows.ShadowMediaPlayer

/** The ringtone player, reached from the explore tab's ringtone carousel, signed in, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class RingtonePlayerTest {
    private val services = StandInServices(RuntimeEnvironment.getApplication()).also { it.signIn() }
    private val activity by lazy {
        Robolectric.buildActivity(MediaPlayerSingleActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), MediaPlayerSingleActivity::class.java).putExtra("source", "Explore_Page")).setup().get()
    }

    @After
    fun stop() = services.stop()

    private fun <T> await(read: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no result")
    }

    /** The row of the explore page's one ringtone, Anthem Tune. */
    private fun row() = await { activity.ringtoneRv.findViewHolderForAdapterPosition(0) as RingtoneViewHolder? }

    @Test
    fun theExploreTabsRingtonesSeeAllOpensThePlayer() {
        val home = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        home.onNavigationItemSelected(home.mBinding.navView.menu.findItem(R.id.nav_explore))
        await { home.findViewById<View>(R.id.ringtone_frag)?.findViewById<View>(R.id.seeAllBtn) }.performClick()
        val player = shadowOf(home).nextStartedActivity
        assertEquals(MediaPlayerSingleActivity::class.java.name, player.component!!.className)
        assertEquals("Explore_Page", player.getStringExtra("source"))
    }

    @Test
    fun aTappedRingtonePlaysAndStopsOnTheNextTap() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(30_000, 0) }
        (row().binding.container as View).performClick()
        assertEquals(1, activity.ringtoneRv.adapter!!.itemCount)
        await { activity.mediaPlayer!!.isPlaying.takeIf { it } }
        (row().binding.container as View).performClick()
        await { activity.mediaPlayer!!.isPlaying.takeIf { !it } }
    }

    @Test
    fun aRingtoneIsSharedToWhatsAppAndDownloaded() {
        val buttons = row().binding.mainLayout as MainLayoutBinding
        (buttons.trailing as View).performClick()
        val intent = await { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertEquals("com.whatsapp", intent.`package`)
        assertEquals("https://share.example/ringtone/anthem-tune", intent.getStringExtra(Intent.EXTRA_TEXT))

        (buttons.primary as View).performClick()
        val downloads = shadowOf(activity.getSystemService(DownloadManager::class.java))
        await { downloads.requestCount.takeIf { it > 0 } }
        val request = shadowOf(downloads.getRequest(MediaHelper.fileDownloadId))
        assertTrue(request.uri.toString().startsWith(services.backend.baseUrl))
        assertTrue(request.uri.toString().endsWith("tune-41.mp3"))
    }
}
