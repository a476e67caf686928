// Stand-in for MoEngage core's request helpers: the SDK's base URL, the common request part and new requests.
package utils

import android.content.Context
import android.net.Uri
import com.moengage.core.BaseRequest

object NetworkHelper {
    @JvmStatic
    fun getBaseUriBuilder(): Uri.Builder = Uri.Builder().scheme("https").authority("sdk.moengage.invalid")

    @JvmStatic
    fun getUrlBuilder(): Uri.Builder = getBaseUriBuilder()

    @JvmStatic
    fun createRequestBuilder(uri: Uri, method: network.NetworkRequest.HttpMethod, appId: String?): network.NetworkRequest = network.NetworkRequest(uri, method, appId)

    @JvmStatic
    fun createRequest(uri: Uri, method: network.NetworkRequest.HttpMethod, authToken: String?): network.NetworkRequest = network.NetworkRequest(uri, method, authToken)

    @JvmStatic
    fun buildPayload(context: Context): BaseRequest = BaseRequest()
}
