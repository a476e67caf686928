// Stand-in for FirebaseDynamicLinks.createDynamicLink() as ProfileObserver's inlined code calls it:
// hands out an empty link builder and resolves nothing.
package links

class LinkService private constructor() {

    fun createLink(): LinkBuilder = LinkBuilder()

    companion object {
        private val instance = LinkService()

        @JvmStatic
        fun getInstance(): LinkService = instance
    }
}
