// Stand-in for MoEngage core's tracked event: its name and attributes.
package model

import org.json.JSONObject

class EventPayload(val name: String, val attributes: JSONObject)
