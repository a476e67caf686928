package app.base;

/**
 * Implemented by the generated fragment component to inject BaseFragment.
 */
public interface BaseFragmentInjector {
    void injectFragmentBase(BaseFragment fragment);
}
