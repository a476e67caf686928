// Stand-in for MoEngage's location model.
package com.moe.pushlibrary.models

data class GeoLocation(val latitude: Double, val longitude: Double)
