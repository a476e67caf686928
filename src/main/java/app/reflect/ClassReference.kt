package app.reflect

/**
 * [ClassProvider] for a Java class; Kotlin reflection is not available for it.
 */
internal class JavaClassReference(
    private val jClass: Class<*>,
    moduleName: String
) : ClassProvider {
    override fun getJavaClass(): Class<*> = jClass

    /**
     * Equality and hash depend only on jClass, so moduleName never affects them.
     */
    override fun equals(other: Any?): Boolean = other is JavaClassReference && jClass == other.jClass

    override fun hashCode(): Int = jClass.hashCode()

    override fun toString(): String = jClass.toString() + " (Kotlin reflection is not available)"
}
