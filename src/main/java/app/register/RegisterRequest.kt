/*
 * Device registration request carrying the push ID plus optional location and device details,
 * built on a base request.
 */
package app.register

import com.moengage.core.BaseRequest
import com.moe.pushlibrary.models.GeoLocation

data class RegisterRequest(
    val request: BaseRequest,
    val location: GeoLocation?,
    val manufacturer: String?,
    val pushId: String,
    val model: String?
): BaseRequest(request)
