/*
 * Starts playback on the MediaPlayer captured at construction once preparation finishes. The
 * player handed to onPrepared is ignored in favour of the stored one.
 */
package app.sections;

import android.media.MediaPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    public final MediaPlayer player;

    public PlayerPreparedListener(MediaPlayer mediaPlayer) {
        this.player = mediaPlayer;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        MediaPlayer mediaPlayer2 = this.player;
        Intrinsics.checkNotNullParameter(mediaPlayer2, "$mMediaPlayer");
        mediaPlayer2.start();
    }
}
