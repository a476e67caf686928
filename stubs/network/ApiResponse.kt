// Stand-in for the SDK's HTTP response: status code, body text (of a failure too) and
// response headers.
package network

open class ApiResponse(@JvmField val statusCode: Int, @JvmField val body: String?, @JvmField val headers: okhttp3.Headers?) {
    /** The body of a failed response. */
    @JvmField
    var errorBody: String? = null
}
