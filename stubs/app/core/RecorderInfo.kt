// Stand-ins for the session recorder SDK's fixed descriptions of the device, its screen and the SDK itself,
// which its internal logs are tagged with and its uploads carry.
package app.core

object DeviceInfo

object ScreenMetrics

object SdkInfo
