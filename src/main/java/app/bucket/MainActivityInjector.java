package app.bucket;

import com.quameno.framework.presentation.ui.bucket.BucketActivity;

/**
 * Implemented by the generated activity component to inject BucketActivity.
 */
public interface MainActivityInjector {
    void injectBucketActivity(BucketActivity activity);
}
