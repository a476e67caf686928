// Stand-in for MoEngage RTT's module context: the log tag of its classes.
package sdk

class SdkContext(val tag: String = "RTT_1.1.00")
