package rj

import java.util.Random

/**
 * One java.util.Random per thread, made on first use.
 */
internal class ImplStorage : ThreadLocal<Random>() {
    override fun initialValue(): Random = Random()
}
