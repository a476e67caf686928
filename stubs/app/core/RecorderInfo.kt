// Stand-ins for the session recorder SDK's fixed descriptions of the device (with the app on it), its screen
// and the SDK itself, which its internal logs are tagged with and its uploads carry.
package app.core

object DeviceInfo : AppInfo

object ScreenMetrics : ScreenMetricsSource

object SdkInfo : SdkInfoProvider
