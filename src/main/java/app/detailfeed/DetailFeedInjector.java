/*
 * Members-injection contract for DetailFeedActivity, used through the activity's generated
 * component.
 */
package app.detailfeed;

import com.quameno.framework.presentation.ui.detailfeed.DetailFeedActivity;

public interface DetailFeedInjector {
    void inject(DetailFeedActivity activity);
}
