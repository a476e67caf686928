package app.feedback;

import com.quameno.framework.presentation.ui.feedback.FeedbackActivity;

/**
 * Implemented by the generated activity component to inject FeedbackActivity.
 */
public interface FeedbackInjector {
    void injectFeedbackActivity(FeedbackActivity activity);
}
