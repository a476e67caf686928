/*
 * Tests the ringtone player and the explore tab's ringtone carousel under Robolectric against a
 * signed-in StandInServices backend. The player activity is built lazily with source Explore_Page,
 * and explore() builds NavigationActivity with the explore item selected. row() and
 * sharedAndDownloadedFromTheCarousel each find a RingtoneViewHolder. sharedAndDownloaded taps that
 * holder's WhatsApp and download buttons, then checks the started intent and the DownloadManager
 * request. Services are stopped after each test.
 */
package com.quameno.framework.presentation.ui.mediaplayer

import android.app.DownloadManager
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.MainLayoutBinding
import app.common.MediaHelper
import app.network.StandInServices
import app.network.await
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
    /**
     * Built on first use, after services has signed in; tests that only use the home never launch
     * the player.
     */
    private val activity by lazy {
        Robolectric.buildActivity(MediaPlayerSingleActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), MediaPlayerSingleActivity::class.java).putExtra("source", "Explore_Page")).setup().get()
    }

    @After
    fun stop() = services.stop()

    /** The row of the explore page's one ringtone, Anthem Tune. */
    private fun row() = await { activity.ringtoneRv.findViewHolderForAdapterPosition(0) as RingtoneViewHolder? }

    /** The explore tab of the signed-in home, as the bottom bar's Explore opens it. */
    private fun explore() = Robolectric.buildActivity(NavigationActivity::class.java).setup().also {
        // Calls the activity's selection handler directly with the nav_explore menu item rather
        // than tapping the bar's view.
        it.get().onNavigationItemSelected(it.get().mBinding.navView.menu.findItem(R.id.nav_explore))
    }

    @Test
    fun theExploreTabsRingtonesSeeAllOpensThePlayer() {
        val home = explore().get()
        // seeAllBtn is looked up inside ringtone_frag so that a button with the same id elsewhere
        // on the page is not hit; await keeps trying until that fragment's view exists.
        await { home.findViewById<View>(R.id.ringtone_frag)?.findViewById<View>(R.id.seeAllBtn) }.performClick()
        // The start is read from the home's shadow, since the see-all click starts the player from
        // that activity.
        val player = shadowOf(home).nextStartedActivity
        assertEquals(MediaPlayerSingleActivity::class.java.name, player.component!!.className)
        assertEquals("Explore_Page", player.getStringExtra("source"))
    }

    @Test
    fun aTappedRingtonePlaysAndStopsOnTheNextTap() {
        // ShadowMediaPlayer needs media info for any source to prepare; this provider answers
        // every source with a 30,000 ms track and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(30_000, 0) }
        (row().binding.container as View).performClick()
        assertEquals(1, activity.ringtoneRv.adapter!!.itemCount)
        // takeIf turns false into null, so the wait lasts until isPlaying is true; the second tap
        // waits the same way for false.
        await { activity.mediaPlayer!!.isPlaying.takeIf { it } }
        (row().binding.container as View).performClick()
        await { activity.mediaPlayer!!.isPlaying.takeIf { !it } }
    }

    /** The row's WhatsApp button shares the ringtone's link; its download button enqueues the tune. */
    private fun sharedAndDownloaded(row: RingtoneViewHolder) {
        val buttons = row.binding.mainLayout as MainLayoutBinding
        (buttons.trailing as View).performClick()
        // The share start is read from the application's shadow, not from an activity's.
        val intent = await { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertEquals("com.whatsapp", intent.`package`)
        assertEquals("https://share.example/ringtone/anthem-tune", intent.getStringExtra(Intent.EXTRA_TEXT))

        (buttons.primary as View).performClick()
        // The DownloadManager is taken from the row's own context, and the request count is polled
        // because the enqueue may come after the click returns.
        val downloads = shadowOf(row.itemView.context.getSystemService(DownloadManager::class.java))
        await { downloads.requestCount.takeIf { it > 0 } }
        // MediaHelper.fileDownloadId is used as the id that selects this download's request from
        // the shadow.
        val request = shadowOf(downloads.getRequest(MediaHelper.fileDownloadId))
        assertTrue(request.uri.toString().startsWith(services.backend.baseUrl))
        assertTrue(request.uri.toString().endsWith("tune-41.mp3"))
    }

    @Test
    fun aRingtoneIsSharedToWhatsAppAndDownloadedFromThePlayer() = sharedAndDownloaded(row())

    @Test
    fun aRingtoneIsSharedToWhatsAppAndDownloadedFromTheExploreCarousel() = sharedAndDownloadedFromTheCarousel(explore().get())

    @Test
    fun theExploreTabComesBackWhenTurnedAfterARingtoneIsSharedAndDownloaded() {
        val home = explore()
        sharedAndDownloadedFromTheCarousel(home.get())
        // recreate destroys and rebuilds the activity as a rotation does; the test only requires
        // that the carousel list is found again afterwards.
        home.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        await { home.get().findViewById<View>(R.id.ringtone_frag)?.findViewById<RecyclerView>(R.id.ringRv) }
    }

    private fun sharedAndDownloadedFromTheCarousel(home: NavigationActivity) {
        val carousel = await { home.findViewById<View>(R.id.ringtone_frag)?.findViewById<RecyclerView>(R.id.ringRv)?.takeIf { it.childCount > 0 } }
        // The carousel opens on its banner card; the ringtone is the next one.
        val next = carousel.getChildViewHolder(carousel.getChildAt(0)).bindingAdapterPosition + 1
        // Scrolling makes RecyclerView lay out that position, so findViewHolderForAdapterPosition
        // can return a holder for it.
        carousel.scrollToPosition(next)
        sharedAndDownloaded(await { carousel.findViewHolderForAdapterPosition(next) as RingtoneViewHolder? })
    }
}
