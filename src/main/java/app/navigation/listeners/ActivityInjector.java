package app.navigation.listeners;

import com.quameno.framework.presentation.ui.navigation.NavigationActivity;

/**
 * Implemented by the generated component to inject the navigation activity.
 */
public interface ActivityInjector {

    /**
     * Injects dependencies into the given activity.
     */
    void injectActivity(NavigationActivity injectableActivity);
}
