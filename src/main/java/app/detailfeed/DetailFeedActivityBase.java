package app.detailfeed;

import androidx.lifecycle.ViewModelProvider;
import app.base.BaseActivity;
import app.component.GeneratedComponentHolder;
import app.viewmodel.ViewModelFactoryProvider;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class DetailFeedActivityBase extends BaseActivity implements GeneratedComponentHolder {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public DetailFeedActivityBase() {
        // Registered in the constructor so injection runs as soon as the activity's context
        // becomes available.
        addOnContextAvailableListener(new InjectionListener(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryProvider.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // Double-checked locking: the volatile field and lock ensure only one component
            // manager is ever created, even across threads.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
