// Stand-ins for MoEngage core's HTTP request parts: the request being built (method, URL, auth
// token, JSON body), the built request, and the call that would send it. Nothing is sent: the call
// answers with no status and no body.
package network

import android.net.Uri
import org.json.JSONObject

class NetworkRequest(@JvmField val uri: Uri, @JvmField val method: HttpMethod, @JvmField val authToken: String?) {
    enum class HttpMethod { GET, POST, PUT, DELETE }

    @JvmField
    var body: JSONObject? = null

    fun build(): NetworkResponse = NetworkResponse(uri, method, authToken, body)
}

class NetworkResponse(@JvmField val uri: Uri, @JvmField val method: NetworkRequest.HttpMethod, @JvmField val authToken: String?, @JvmField val body: JSONObject?)

class NetworkCall(@JvmField val request: NetworkResponse) {
    fun execute(): response.ApiResponse = response.ApiResponse(-1, null, null)
}
