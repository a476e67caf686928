/*
 * Hides two toolbar views once the activity's MediaPlayer reports buffering progress, so they stay
 * visible only until audio data starts to arrive. The listener holds the NavigationActivity it was
 * built with and reads its mBinding on each update. The binding must already be assigned, or the
 * Kotlin lateinit check throws UninitializedPropertyAccessException.
 */
package app.navigation.listeners;

import android.media.MediaPlayer;
import android.widget.RelativeLayout;

import app.binding.MainLayoutBinding;
import app.binding.ToolbarScreenBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quameno.framework.presentation.ui.navigation.NavigationActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AudioBufferingListener implements MediaPlayer.OnBufferingUpdateListener {
    public final NavigationActivity activity;

    public AudioBufferingListener(NavigationActivity navigationActivity) {
        this.activity = navigationActivity;
    }

    @Override
    public final void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
        NavigationActivity activity = this.activity;
        int state = NavigationActivity.INITIAL_STATE2;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Updates with percent 0 change nothing. From the first positive value, e.g. 1, listView
        // and statusView are both set to visibility 8, and later updates repeat the same writes.
        if (percent > 0) {
            MainLayoutBinding mainLayoutBinding = activity.mBinding;
            if (mainLayoutBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            ((FloatingActionButton) ((ToolbarScreenBinding) mainLayoutBinding.secondary).listView).setVisibility(8);
            MainLayoutBinding mainLayoutBinding2 = activity.mBinding;
            if (mainLayoutBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            ((RelativeLayout) ((ToolbarScreenBinding) mainLayoutBinding2.secondary).statusView).setVisibility(8);
        }
    }
}
