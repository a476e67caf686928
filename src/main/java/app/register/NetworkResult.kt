/*
 * Pairs an API result with the request type that produced it. The type may be null.
 */
package app.register

import app.network.ApiResult

data class NetworkResult(val requestType: RequestType?, val apiResult: ApiResult)
