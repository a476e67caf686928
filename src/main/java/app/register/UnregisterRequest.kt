/*
 * Device unregistration request that adds nothing beyond the wrapped base request.
 */
package app.register

import com.moengage.core.BaseRequest

data class UnregisterRequest(val request: BaseRequest): BaseRequest(request)
