package com.quameno.framework.datasource.network.model

import wb.c_2

/**
 * Only componentId is required; the other three fall back to the defaults below.
 */
data class TrackData(
    @c_2("component_id")
    var componentId: Int,
    @c_2("component_type")
    var componentType: Int=11,
    @c_2("event_type")
    var eventType: String="1",
    @c_2("event_name")
    var eventName: String = "Generate Pledge"
)
