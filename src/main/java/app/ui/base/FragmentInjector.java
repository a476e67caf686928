/*
 * Declares the injection method that BaseHiltFragment.injectOnce calls.
 */
package app.ui.base;

public interface FragmentInjector {
    void inject(WhatsAppFragment fragment);
}
