/*
 * Handles clicks on an audio row by toggling playback through a shared MediaPlayer and a LiveData
 * that holds the position of the row now playing. A click on a row that is not marked as playing
 * resets the player, loads that row's audio URL, starts asynchronous preparation and then marks
 * the row. A click on the marked row stops the player and stores -1. Once the source is ready,
 * PlayerPreparedListener takes over.
 */
package app.sections;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

import com.quameno.business.domain.model.UrlData;
import com.quameno.framework.datasource.network.model.SectionListNetworkEntity;
import java.io.IOException;

public final class AudioPlayClickListener implements View.OnClickListener {
    /**
     * Shared across rows, so one click can move playback from another row to this one; a value of
     * -1 or null means no row is playing.
     */
    public final androidx.lifecycle.MutableLiveData<Integer> mutableManifestoPla;
    public final int audioPosition;
    public final MediaPlayer mediaPlayer;
    public final SectionListNetworkEntity sectionListEntity;
    public final MediaSectionHolder owner;

    public AudioPlayClickListener(androidx.lifecycle.MutableLiveData<Integer> audioPlayingState, int position, MediaPlayer player, SectionListNetworkEntity entity,
                                  MediaSectionHolder owner) {
        this.mutableManifestoPla = audioPlayingState;
        this.audioPosition = position;
        this.mediaPlayer = player;
        this.sectionListEntity = entity;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        try {
            Integer currentIndexPlaying = (Integer) mutableManifestoPla.getValue();
            // Example: if row 2 is playing and row 5 is clicked, 2 != 5, so row 5 loads and
            // becomes the playing row; a second click on row 5 matches and stops it.
            if (currentIndexPlaying == null || currentIndexPlaying.intValue() != audioPosition) {
                UrlData audioUrlData = sectionListEntity.getAudio();
                if (audioUrlData != null) {
                    String audioUrl = audioUrlData.getUrl();
                    if (audioUrl != null) {
                        Context context = view.getContext();
                        // reset() returns the player to the idle state, which setDataSource
                        // requires when the player already held another row's source.
                        mediaPlayer.reset();
                        mediaPlayer.setDataSource(context, Uri.parse(audioUrl));
                        mediaPlayer.setOnPreparedListener(new PlayerPreparedListener(mediaPlayer));
                        // prepareAsync() returns at once; the prepared listener runs when the
                        // source is ready.
                        mediaPlayer.prepareAsync();
                    }
                }
                // This also runs when the row has no audio URL, so such a row is still stored as
                // the playing position.
                mutableManifestoPla.setValue(Integer.valueOf(audioPosition));
            } else {
                // reset() is valid while the source is still preparing, and cancels its start.
                mediaPlayer.reset();
                mutableManifestoPla.setValue(-1);
            }
        } catch (IOException e) {
            // The source could not be set, so no row is marked as playing.
            mutableManifestoPla.setValue(-1);
        }
    }
}
