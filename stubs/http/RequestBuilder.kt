// Stand-ins for MoEngage in-app's request builder and call: the built request keeps its URL,
// method, token and JSON body; the call sends nothing and answers with no status and no body.
package http

import android.net.Uri
import org.json.JSONObject

class RequestBuilder(val uri: Uri, val method: HttpMethod, val authToken: String?) {
    enum class HttpMethod { GET, POST, PUT, DELETE }

    private var body: JSONObject? = null

    fun setBody(body: JSONObject): RequestBuilder = apply { this.body = body }

    fun execute(): Request = Request(uri, method, authToken, body)

    class Request(val uri: Uri, val method: HttpMethod, val authToken: String?, val body: JSONObject?)
}

class NetworkCall(val request: RequestBuilder.Request) {
    fun call(): network.ApiResponse = network.ApiResponse(-1, null, null)
}
