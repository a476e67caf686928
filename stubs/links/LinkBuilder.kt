// Stand-in for Firebase's DynamicLink.Builder bundles: params holds the builder settings
// (domainUriPrefix ...) and, under "parameters", linkParams, the link's query parameters.
package links

import android.os.Bundle

class LinkBuilder {
    @JvmField val linkParams = Bundle()
    @JvmField val params = Bundle().apply { putBundle("parameters", linkParams) }
}
