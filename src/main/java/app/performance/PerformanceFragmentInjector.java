package app.performance;

import profile.MyPerformanceFragment;

/**
 * Implemented by the generated fragment component to inject MyPerformanceFragment.
 */
public interface PerformanceFragmentInjector {
    void injectMyPerformanceFragment(MyPerformanceFragment fragment);
}
