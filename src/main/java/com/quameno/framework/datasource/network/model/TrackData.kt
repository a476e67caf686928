/*
 * Describes a tracking event serialized under snake_case JSON keys.
 */
package com.quameno.framework.datasource.network.model

import com.google.gson.annotations.SerializedName

/**
 * Only componentId must be given; the other three fields take their listed defaults.
 */
data class TrackData(
    @SerializedName("component_id")
    var componentId: Int,
    @SerializedName("component_type")
    var componentType: Int=11,
    @SerializedName("event_type")
    var eventType: String="1",
    @SerializedName("event_name")
    var eventName: String = "Generate Pledge"
)
