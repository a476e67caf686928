// Stand-in for MoEngage in-app's listener: only its log tag is read.
package listeners

class InAppListener {
    @JvmField
    val tag = "InApp_5.1.00_InAppListener"
}
