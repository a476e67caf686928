/*
 * Runs member injection for the detail feed activity the first time its context becomes available.
 */
package app.detailfeed;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import com.quameno.framework.presentation.ui.detailfeed.DetailFeedActivity;

public class InjectionListener implements OnContextAvailableListener {
    public final DetailFeedActivityBase activity;
    public InjectionListener(DetailFeedActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            // The flag is set before injecting so later callbacks skip it; the casts require the
            // activity to be a DetailFeedActivity.
            activity.injected = true;
            ((DetailFeedInjector) activity.generatedComponent()).inject((DetailFeedActivity) activity);
        }
    }
}
