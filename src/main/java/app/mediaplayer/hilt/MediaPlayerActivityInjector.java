/*
 * Interface that the activity's generated component is cast to so it can inject members into the
 * media player activity.
 */
package app.mediaplayer.hilt;

import com.quameno.framework.presentation.ui.mediaplayer.MediaPlayerSingleActivity;

public interface MediaPlayerActivityInjector {
    void injectMediaPlayerActivity(MediaPlayerSingleActivity mediaPlayerSingleActivity);
}
