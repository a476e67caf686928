// Stand-in for MoEngage core's HTTP response under the name its in-app module uses: the SDK's one response type.
package response

class ApiResponse(statusCode: Int, body: String?, headers: okhttp3.Headers?) : network.ApiResponse(statusCode, body, headers)
