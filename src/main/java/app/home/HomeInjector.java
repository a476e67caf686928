package app.home;

/**
 * Implemented by the generated fragment component to inject HomeFragment2.
 */
public interface HomeInjector {
    void injectHomeFragment2(HomeFragment2 fragment);
}
