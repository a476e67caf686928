/*
 * Performs the one-time member injection of the media player activity when its context first
 * becomes available. It casts the activity's generated component to MediaPlayerActivityInjector
 * and passes the activity itself.
 */
package app.mediaplayer.hilt;

import android.content.Context;

import com.quameno.framework.presentation.ui.mediaplayer.MediaPlayerSingleActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public class MediaPlayerInjectionListener implements OnContextAvailableListener {
    public final MediaPlayerHiltActivity injector;

    public MediaPlayerInjectionListener(MediaPlayerHiltActivity mediaPlayerHiltActivity) {
        this.injector = mediaPlayerHiltActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        MediaPlayerHiltActivity mediaPlayerHiltActivity = this.injector;
        // Inject only once, on the first available context
        if (mediaPlayerHiltActivity.injected) {
            return;
        }
        // The flag is set before injecting so that later context callbacks skip injection. The
        // cast requires the activity to be a MediaPlayerSingleActivity.
        mediaPlayerHiltActivity.injected = true;
        ((MediaPlayerActivityInjector) mediaPlayerHiltActivity.generatedComponent()).injectMediaPlayerActivity((MediaPlayerSingleActivity) mediaPlayerHiltActivity);
    }
}
