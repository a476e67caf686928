package app.home;

import com.quameno.framework.presentation.ui.home.HomeFragment;

/**
 * Implemented by the generated fragment component to inject HomeFragment.
 */
public interface HomeEntryPoint {
    void injectHomeFragment(HomeFragment fragment);
}
