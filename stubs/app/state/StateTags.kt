// Stand-in for the session recorder SDK's tag values: a map of named values, which may hold marker
// values that only some tag sets take.
package app.state

import org.json.JSONObject

class StateTags(source: StateTags?, @JvmField val includeMarkers: Boolean) {
    @JvmField
    val values: MutableMap<String, Any?> = LinkedHashMap(source?.values ?: emptyMap())

    /** A copy of source; mask bit 2 set means includeMarkers is left at false. */
    constructor(source: StateTags?, includeMarkers: Boolean, mask: Int) : this(source, if (mask and 2 != 0) false else includeMarkers)

    interface TagValue {
        interface TagValueMarker : TagValue
    }

    companion object {
        @JvmStatic
        fun fromJson(json: JSONObject, includeMarkers: Boolean): StateTags =
            StateTags(null, includeMarkers).also { tags -> json.keys().forEach { tags.values[it] = json.get(it) } }
    }
}
