// Stand-in for the SDK's request-method table: maps a request tag to its HTTP method name.
package s

object FeedMapper {
    private val METHODS = arrayOf("GET", "POST", "PUT", "DELETE", "PATCH", "HEAD")

    @JvmStatic
    fun name(tag: Int): String = METHODS[tag]
}
