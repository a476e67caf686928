package app.greeting;

/**
 * Implemented by the generated fragment component to inject GreetingFragment.
 */
public interface GreetingInjector {
    void injectGreetingFragment(GreetingFragment fragment);
}
