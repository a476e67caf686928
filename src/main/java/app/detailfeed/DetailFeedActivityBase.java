/*
 * Hilt base activity for the detail feed. It lazily creates one ActivityComponentManager, injects
 * through an InjectionListener once a context is available, and wraps the default ViewModel
 * factory with Hilt's activity factory.
 */
package app.detailfeed;

import androidx.lifecycle.ViewModelProvider;
import app.base.BaseActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class DetailFeedActivityBase extends BaseActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public DetailFeedActivityBase() {
        addOnContextAvailableListener(new InjectionListener(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile componentManager lets the fast path skip the lock,
        // and the second check inside stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
