package app.manifesto;

import ui.manifesto.ManifestoFragment;

/**
 * Implemented by the generated fragment component to inject ManifestoFragment.
 */
public interface ManifestoInjector {
    void injectManifestoFragment(ManifestoFragment fragment);
}
