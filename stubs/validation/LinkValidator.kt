// Stand-in for Firebase Dynamic Links' builder check: a link needs its domain prefix.
package validation

import android.os.Bundle

object LinkValidator {
    @JvmStatic
    fun verify(params: Bundle) {
        require(params.getString("domainUriPrefix") != null || params.getString("domain") != null) {
            "FDL domain is missing. Set with setDomainUriPrefix() or setDynamicLinkDomain()."
        }
    }
}
