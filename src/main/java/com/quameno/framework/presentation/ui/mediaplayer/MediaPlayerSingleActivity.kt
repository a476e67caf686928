package com.quameno.framework.presentation.ui.mediaplayer

import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.WidgetSectionAdapter
import analytics.UserPreferences
import app.auth.AuthFragment
import app.banner.BannerActionListener
import app.common.MediaHelper
import app.common.ShareHelper
import app.mediaplayer.hilt.MediaPlayerHiltActivity
import app.result.Result2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quameno.R
import com.quameno.business.domain.model.HomePageData
import com.quameno.business.domain.model.ShareModel
import com.quameno.framework.datasource.network.model.MainStateEvent
import com.quameno.framework.datasource.network.model.SectionListNetworkEntity
import com.quameno.framework.presentation.ui.banner.ShareViewModel
import com.quameno.framework.presentation.ui.home.HomeViewModel

/**
 * The ringtone player: every ringtone of the explore page as a row, one playing at a time.
 * Opened from the home ringtone carousel's See All (source "Explore_Page"). A row tap pauses what
 * plays and redraws the list; the tapped row then asks for its track (onItemClick), which plays.
 * A row's share and download buttons are counted with the backend first, as on the home carousel.
 */
class MediaPlayerSingleActivity : MediaPlayerHiltActivity(), BannerActionListener, WidgetSectionAdapter.ItemListener {

    var mediaPlayer: MediaPlayer? = null
    var ringtones: ArrayList<SectionListNetworkEntity> = ArrayList()
    lateinit var ringtoneRv: RecyclerView

    val homeViewModel: HomeViewModel by viewModels()
    val shareViewModel: ShareViewModel by viewModels()

    /** The row whose share or download button was tapped last, and that button's source. */
    private var selected: SectionListNetworkEntity? = null
    private var shareSource: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_media_player)
        setupToolbar(true)
        setToolbarTitle(getString(R.string.ringtone_card_title))
        // No row starts by itself until one is tapped.
        UserPreferences.PreferenceKey.RINGTONE_HOMEPAGE_POSITION.putLong(-1)
        mediaPlayer = MediaPlayer().apply {
            setOnCompletionListener { onPlaybackCompleted() }
        }
        ringtoneRv = findViewById(R.id.ringtoneRv)
        ringtoneRv.layoutManager = LinearLayoutManager(this)
        homeViewModel.pageData.observe(this) { result ->
            if (result is Result2.Success) showRingtones(result.data)
        }
        homeViewModel.setStateEvent(MainStateEvent.GetExploreData, null)
        // The share is counted, then sent (a failed count still shares); a download is counted,
        // checked with the backend and then handed to the download manager.
        shareViewModel.primaryState.observe(this) { result ->
            val ringtone = selected ?: return@observe
            if (shareSource != "android-app-download") {
                if (result !is Result2.Loading) ShareHelper.share(this, shareSource,
                    "https://share.example/ringtone/" + ringtone.shortName.ifEmpty { ringtone.name }, ringtone.thumbnail?.url)
            } else if (result is Result2.Success) {
                shareViewModel.setDownloadUrl(ringtone.audio?.url ?: "")
                shareViewModel.setStateEvent(MainStateEvent.GetDownloadFile)
            }
        }
        shareViewModel.secondaryState.observe(this) { result ->
            val ringtone = selected ?: return@observe
            if (result is Result2.Success) MediaHelper.downloadAudio(this, ringtone.title,
                "https://share.example/api/v1/image/download?s3_url=" + Uri.encode(ringtone.audio?.url))
        }
    }

    /** The explore page's "ringtones" section, one row each. */
    private fun showRingtones(data: HomePageData) {
        val index = data.gallery.indexOfFirst { it.json.sectionType == "ringtones" }
        val sections = data.sections.getOrNull(index) ?: return
        // The explore sections hold the network rows; a JSON round trip gives them their type.
        val gson = Gson()
        ringtones = gson.fromJson(gson.toJson(sections), object : TypeToken<ArrayList<SectionListNetworkEntity>>() {}.type)
        ringtoneRv.adapter = WidgetSectionAdapter("ringtones", ringtones, null, this, null, mediaPlayer, this)
    }

    /** Called with true when a row is tapped: what plays stops before the row's own track starts. */
    override fun onVisibilityChanged(isVisible: Boolean) {
        if (isVisible) mediaPlayer?.pause()
    }

    override fun onItemClick(path: String?, view: View?) {
        try {
            mediaPlayer?.reset()
            mediaPlayer?.setDataSource(this, Uri.parse(path))
            mediaPlayer?.prepare()
            mediaPlayer?.start()
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
            // Called from the row's bind, inside a layout pass: the redraw waits for it to end.
            ringtoneRv.post { onPlaybackCompleted() }
        }
    }

    /** The track ended: no row plays any more. */
    fun onPlaybackCompleted() {
        UserPreferences.PreferenceKey.RINGTONE_HOMEPAGE_POSITION.putLong(-1)
        ringtones.forEach { it.isPlaying = false }
        ringtoneRv.adapter?.notifyDataSetChanged()
    }

    override fun onBannerAction(action: String, actionType: String?) {
        if (!UserPreferences.PreferenceKey.IS_LOGGEDIN.getBoolean()) return AuthFragment().show(supportFragmentManager, "")
        selected = ringtones.firstOrNull { it.id.toString() == action } ?: return
        shareSource = actionType
        shareViewModel.setStateEvent(MainStateEvent.GetShareItem, hashMapOf("component_id" to action, "activity_name" to "Share Ringtone"))
    }

    override fun onShareRequested(model: ShareModel?, entityId: String?) {
    }

    override fun onPause() {
        super.onPause()
        mediaPlayer?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        UserPreferences.PreferenceKey.RINGTONE_HOMEPAGE_POSITION.putLong(-1)
        mediaPlayer?.release()
        mediaPlayer = null
    }
}
