package ui.manifesto

import app.base.BaseScreenFragment
import app.manifesto.ManifestoInjector

/**
 * Hilt base of ManifestoFragment: injected through ManifestoInjector, with the view models of the
 * app's object graph.
 */
abstract class BaseFragment : BaseScreenFragment() {

    override fun inject() {
        (generatedComponent() as ManifestoInjector).injectManifestoFragment(this as ManifestoFragment)
    }
}
