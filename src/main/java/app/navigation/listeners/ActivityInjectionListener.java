package app.navigation.listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.quameno.framework.presentation.ui.navigation.NavigationActivity;

/**
 * Listener for activity injection.
 */
public class ActivityInjectionListener implements OnContextAvailableListener {
    public final InjectableActivity component;

    public ActivityInjectionListener(
            InjectableActivity component) {
        this.component = component;
    }

    /**
     * Injects the activity the first time its context becomes available. The flag is set before
     * injecting, so a repeated callback does nothing.
     */
    @Override
    public void onContextAvailable(Context context) {
        // The component must be a NavigationActivity and generatedComponent() must return an ActivityInjector,
        // otherwise these casts throw ClassCastException.
        if (!component.injected) {
            component.injected = true;
            ((ActivityInjector) component.generatedComponent()).injectActivity(
                    (NavigationActivity) component);
        }
    }
}
