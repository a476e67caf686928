package app.reflect

import java.io.Serializable
import kotlin.jvm.internal.Reflection

internal abstract class Lambda<out R>(override val arity: Int) : ArityFunction<R>, Serializable {

    /**
     * Rendering is delegated to Kotlin's reflection instead of Object.toString().
     */
    override fun toString(): String = Reflection.renderLambdaToString(this)
}
