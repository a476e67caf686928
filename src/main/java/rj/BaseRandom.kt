package rj

import java.util.Random

/**
 * A RandomSource that draws each value from the java.util.Random given by impl().
 */
internal abstract class BaseRandom : RandomSource() {
    abstract fun impl(): Random

    override fun nextInt(): Int = impl().nextInt()
}
