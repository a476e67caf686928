package app.reflect

import app.snapshot.types.DeclarationContainer

/**
 * A declaration container backed by a Java class.
 */
internal interface ClassProvider : DeclarationContainer {
    /**
     * The Java class whose declarations this container exposes.
     */
    fun getJavaClass(): Class<*>
}
