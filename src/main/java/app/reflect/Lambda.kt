package app.reflect

import java.io.Serializable

internal abstract class Lambda<out R>(override val arity: Int) : ArityFunction<R>, Serializable {

    /**
     * Rendering is delegated to the shared factory instead of Object.toString().
     */
    override fun toString(): String = ClassRefFactory.factory.renderLambdaToString(this)
}
