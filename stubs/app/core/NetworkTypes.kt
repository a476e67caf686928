// Stand-ins for the session recorder SDK's HTTP models: a header, a header list, the request factory built on
// the default headers, and a request's base settings.
package app.core

open class HttpHeader(@JvmField val name: String, @JvmField val value: String)

class Headers(@JvmField val headers: List<HttpHeader>)

class RequestFactory(@JvmField val headers: Headers)

open class RequestConfig(
    @JvmField val url: String,
    @JvmField val type: Int,
    @JvmField val headers: List<*>?,
    @JvmField val listeners: List<*>?,
    @JvmField val enabled: Boolean
)
