// Stand-in for MoEngage core's attribute store: device attributes sent once, cached user
// attributes and the cached unique id, kept in memory.
package controller

import model.Attribute
import model.CachedAttribute

class AttributeRepository {
    private val deviceAttributes = HashMap<String, Attribute>()
    private val cachedAttributes = HashMap<String, CachedAttribute>()

    fun getDeviceAttribute(name: String): Attribute? = deviceAttributes[name]

    fun saveDeviceAttribute(attribute: Attribute) {
        deviceAttributes[attribute.name] = attribute
    }

    fun getCachedAttribute(name: String): CachedAttribute? = cachedAttributes[name]

    fun cacheAttribute(attribute: CachedAttribute) {
        cachedAttributes[attribute.name] = attribute
    }

    fun cacheUserAttribute(attribute: CachedAttribute) = cacheAttribute(attribute)

    companion object {
        @JvmField
        val shared = AttributeRepository()
    }
}
