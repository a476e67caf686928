/*
 * Defines a source of pseudo-random ints; the companion Default is itself a source that delegates
 * to one RandomImpl.
 */
package rj

import java.io.Serializable

abstract class RandomSource {

    /** Получение очередного псвевдослучайного целого числа. */
    abstract fun nextInt(): Int


    companion object Default : RandomSource(), Serializable {

        private val defaultRandom: RandomSource = RandomImpl()

        override fun nextInt(): Int = defaultRandom.nextInt()

        /**
         * Serializing Default writes the Serialized marker instead, and reading that marker
         * resolves back to the same Default object.
         */
        private fun writeReplace(): Any = Serialized
        private object Serialized : Serializable {
            private const val serialVersionUID: Long = 0
            private fun readResolve(): Any = RandomSource.Default
        }
    }
}
