// Stand-in for MoEngage core's request helpers: the SDK's base URL and the common request part.
package utils

import android.content.Context
import android.net.Uri
import com.moengage.core.BaseRequest

object NetworkHelper {
    @JvmStatic
    fun getBaseUriBuilder(): Uri.Builder = Uri.Builder().scheme("https").authority("sdk.moengage.invalid")

    @JvmStatic
    fun buildPayload(context: Context): BaseRequest = BaseRequest()
}
