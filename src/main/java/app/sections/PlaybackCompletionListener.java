/*
 * A completion callback shared by two holder types. The constructor that is used fixes kind and
 * owner. When playback ends, the owner is cast back to its type and that holder's resetPlayback is
 * called with the stored section entity.
 */
package app.sections;

import android.media.MediaPlayer;

import com.quameno.framework.datasource.network.model.SectionListNetworkEntity;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    // 0 for an AudioSectionHolder owner, 1 for a RingtoneViewHolder owner.
    public final int kind;
    public final SectionListNetworkEntity bannerDataList;
    /**
     * This is typed as Object so both holder types fit, and only the constructors set it, which
     * keeps it consistent with kind so the cast in onCompletion matches.
     */
    public final Object owner;

    public PlaybackCompletionListener(RingtoneViewHolder ringtoneViewHolder, SectionListNetworkEntity sectionListNetworkEntity) {
        this.kind = 1;
        this.owner = ringtoneViewHolder;
        this.bannerDataList = sectionListNetworkEntity;
    }

    public PlaybackCompletionListener(AudioSectionHolder audioSectionHolder, SectionListNetworkEntity sectionListNetworkEntity) {
        this.kind = 0;
        this.owner = audioSectionHolder;
        this.bannerDataList = sectionListNetworkEntity;
    }

    @Override
    public final void onCompletion(MediaPlayer it) {
        switch (this.kind) {
            case 0:
                ((AudioSectionHolder) owner).resetPlayback(bannerDataList);
                return;
            // Kind 1, set by the RingtoneViewHolder constructor, reaches this branch.
            default:
                ((RingtoneViewHolder) owner).resetPlayback(bannerDataList);
                return;

        }
    }


}
