/*
 * Implements BaseRandom's impl() by returning whatever Random its private ImplStorage returns.
 */
package rj

import java.util.Random

internal class RandomImpl : BaseRandom() {

    private val implStorage = ImplStorage()

    override fun impl(): Random = implStorage.get()

}
