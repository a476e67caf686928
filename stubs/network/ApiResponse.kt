// Stand-in for the SDK's HTTP response: status code, body text and response headers.
package network

open class ApiResponse(@JvmField val statusCode: Int, @JvmField val body: String?, @JvmField val headers: okhttp3.Headers?)
