package app.feed;

import com.quameno.framework.presentation.ui.feed.FeedListActivity;

/**
 * Implemented by the generated activity component to inject FeedListActivity.
 */
public interface FeedListInjector {
    void injectFeedListActivity(FeedListActivity activity);
}
