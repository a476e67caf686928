package com.quameno.framework.presentation.ui.mediaplayer

import android.app.DownloadManager
import android.content.Intent
import android.view.View
import app.binding.MainLayoutBinding
import app.common.MediaHelper
import app.network.StandInServices
import app.network.await
import app.sections.RingtoneViewHolder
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

/** The ringtone player as the home carousel's See All opens it, signed in, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class RingtonePlayerTest {
    private val services = StandInServices(RuntimeEnvironment.getApplication()).also { it.signIn() }
    private val activity = Robolectric.buildActivity(MediaPlayerSingleActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), MediaPlayerSingleActivity::class.java).putExtra("source", "Explore_Page")).setup().get()

    @After
    fun stop() = services.stop()

    /** The row of the explore page's one ringtone, Anthem Tune. */
    private fun row() = await { activity.ringtoneRv.findViewHolderForAdapterPosition(0) as RingtoneViewHolder? }

    @Test
    fun aTappedRingtonePlaysAndStopsOnTheNextTap() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(30_000, 0) }
        (row().binding.container as View).performClick()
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
