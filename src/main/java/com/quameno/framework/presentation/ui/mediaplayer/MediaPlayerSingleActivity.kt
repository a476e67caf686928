package com.quameno.framework.presentation.ui.mediaplayer

import android.media.MediaPlayer
import android.os.Bundle
import app.mediaplayer.hilt.MediaPlayerHiltActivity
import com.quameno.R

/**
 * The ringtone player: every ringtone of the explore page as a card, one playing at a time.
 * Opened from the home ringtone carousel's See All (source "Explore_Page") or a dynamic link.
 */
class MediaPlayerSingleActivity : MediaPlayerHiltActivity() {

    var mediaPlayer: MediaPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_media_player)
        setupToolbar(true)
        setToolbarTitle(getString(R.string.ringtone_card_title))
        mediaPlayer = MediaPlayer()
    }

    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer?.release()
    }
}
