// Stand-ins for MoEngage core's user and device attributes: the tracked attribute with its type,
// the saved device attribute, and the cached copy with its time and data type.
package model

enum class AttributeType { GENERAL, TIMESTAMP, LOCATION, DEVICE }

class DeviceAttribute(val name: String, val value: Any, val type: AttributeType)

data class Attribute(val name: String, val value: String)

data class CachedAttribute(val name: String, var value: String, val timestamp: Long, val dataType: String)
