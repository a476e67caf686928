// Stand-in for MoEngage core's holder of the shared in-app controller.
package provider

import controller.InAppController2

object ControllerProvider {
    @JvmField
    var controller: InAppController2? = null
}
