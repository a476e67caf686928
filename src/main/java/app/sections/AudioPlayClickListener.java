package app.sections;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

import com.quameno.business.domain.model.UrlData;
import com.quameno.framework.datasource.network.model.SectionListNetworkEntity;
import java.io.IOException;

/**
 * Toggles playback for one row. A click on the row already marked as playing stops it; a click on
 * any other row starts this row's audio.
 */
public final class AudioPlayClickListener implements View.OnClickListener {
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
            // A null index means no row has been marked yet, which is treated like a different
            // row.
            if (currentIndexPlaying == null || currentIndexPlaying.intValue() != audioPosition) {
                UrlData audioUrlData = sectionListEntity.getAudio();
                if (audioUrlData != null) {
                    String audioUrl = audioUrlData.getUrl();
                    if (audioUrl != null) {
                        Context context = view.getContext();
                        // MediaPlayer accepts a new data source only after reset, so this must
                        // come before setDataSource.
                        mediaPlayer.reset();
                        mediaPlayer.setDataSource(context, Uri.parse(audioUrl));
                        mediaPlayer.setOnPreparedListener(new PlayerPreparedListener(mediaPlayer));
                        // prepare() is synchronous, so the click thread waits until the source is
                        // ready.
                        mediaPlayer.prepare();
                    }
                }
                mutableManifestoPla.setValue(Integer.valueOf(audioPosition));
            } else {
                mediaPlayer.stop();
                // -1 is stored as the nothing-playing marker.
                mutableManifestoPla.setValue(-1);
            }
        } catch (IOException e) {
            // IOException from setDataSource or prepare propagates as is, neither wrapped nor
            // declared.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so it never fails. The RuntimeException return type only
        // lets callers write "throw".
        throw (T) thrown;
    }
}
