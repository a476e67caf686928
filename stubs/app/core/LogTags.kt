// Stand-in for the session recorder SDK's internal-log tags: what the SDK, the app on its device and the screen
// are, read once when the internal log file is started.
package app.core

import android.app.ActivityManager
import android.content.Context
import android.content.res.Resources
import android.os.Build
import java.io.File
import java.util.Locale
import java.util.TimeZone

/** The SDK itself: the version its storage folder names ("1.8.0-native"). */
interface SdkInfoProvider {
    val platform: String get() = "android"
    val sdkVersion: String get() = "1.8.0"
    val sdkBuildId: String? get() = null
    val sdkBuildType: String? get() = null
    val sdkFramework: String get() = "native"
    val sdkFrameworkVersion: String? get() = null
    val sdkFrameworkPluginVersion: String? get() = null
}

/** The app and the device it runs on. */
interface AppInfo {
    val device: String get() = Build.MANUFACTURER + " " + Build.MODEL
    val osVersion: String get() = Build.VERSION.RELEASE
    val os: String get() = "android"
    val userAgent: String? get() = System.getProperty("http.agent")
    val userid: String? get() = null
    val timezone: String get() = TimeZone.getDefault().id
    val bundleId: String? get() = ApplicationHolder.getApplication().packageName
    val appVersionCode: Long? get() = packageInfo()?.longVersionCode
    val appVersionName: String? get() = packageInfo()?.versionName
    val isEmulator: Boolean get() = Build.FINGERPRINT.startsWith("generic") || Build.HARDWARE == "goldfish" || Build.HARDWARE == "ranchu"
    val isRooted: Boolean get() = File("/system/bin/su").exists() || File("/system/xbin/su").exists()
    val language: String get() = Locale.getDefault().language
    val totalMemory: Long? get() = ApplicationHolder.getApplication()
        ?.let { (it.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).let { am -> ActivityManager.MemoryInfo().also(am::getMemoryInfo).totalMem } }
    val totalHeapMemory: Long get() = Runtime.getRuntime().maxMemory()

    private fun packageInfo() = ApplicationHolder.getApplication().let { it.packageManager.getPackageInfo(it.packageName, 0) }
}

/** The screen. */
interface ScreenMetricsSource {
    val screenDensity: Int get() = Resources.getSystem().displayMetrics.densityDpi
    val screenResolution: String get() = Resources.getSystem().displayMetrics.let { "${it.widthPixels}x${it.heightPixels}" }
}

class LogTags(sdkInfo: SdkInfoProvider, appInfo: AppInfo, deviceInfo: ScreenMetricsSource) {
    val platform = sdkInfo.platform
    val sdkVersion = sdkInfo.sdkVersion
    val sdkBuildId = sdkInfo.sdkBuildId
    val sdkBuildType = sdkInfo.sdkBuildType
    val sdkFramework = sdkInfo.sdkFramework
    val sdkFrameworkVersion = sdkInfo.sdkFrameworkVersion
    val sdkFrameworkPluginVersion = sdkInfo.sdkFrameworkPluginVersion
    val device = appInfo.device
    val osVersion = appInfo.osVersion
    val os = appInfo.os
    val userAgent = appInfo.userAgent
    val userid = appInfo.userid
    val timezone = appInfo.timezone
    val bundleId = appInfo.bundleId
    val appVersionCode = appInfo.appVersionCode
    val appVersionName = appInfo.appVersionName
    val isEmulator = appInfo.isEmulator
    val isRooted = appInfo.isRooted
    val language = appInfo.language
    val screenDensity = deviceInfo.screenDensity
    val screenResolution = deviceInfo.screenResolution
    val totalMemory = appInfo.totalMemory
    val totalHeapMemory = appInfo.totalHeapMemory
}
