package app.banner;

/**
 * Implemented by the generated fragment component to inject BannerFragment.
 */
public interface BannerInjector {
    void injectBannerFragment(BannerFragment fragment);
}
