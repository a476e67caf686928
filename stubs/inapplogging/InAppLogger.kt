// Stand-in for MoEngage's in-app logger: the tag its log lines start with.
package inapplogging

class InAppLogger {
    @JvmField
    val tag = "InApp_6.0.0_"
}
