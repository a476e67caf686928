// Stand-ins for MoEngage core's request helpers as its in-app module names them: the SDK's base URL,
// new requests, and the empty-text test.
package sdkcore

import android.net.Uri
import http.RequestBuilder

object NetworkHelper {
    @JvmStatic
    fun baseUriBuilder(): Uri.Builder = utils.NetworkHelper.getBaseUriBuilder()

    @JvmStatic
    fun requestBuilder(uri: Uri, method: RequestBuilder.HttpMethod, authToken: String?): RequestBuilder = RequestBuilder(uri, method, authToken)
}

object SdkUtils {
    @JvmStatic
    fun isEmptyString(text: String?): Boolean = text == null || text.isEmpty()
}
