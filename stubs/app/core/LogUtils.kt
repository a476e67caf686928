// Stand-in for the session recorder SDK's log text helpers as its Kotlin files name them (files, recording setups).
package app.core

import java.io.File

fun describeFile(file: File?): String = LogFormatter.describeFile(file)

object LogUtils {
    @JvmStatic
    fun describeSetupConfiguration(config: SessionConfig?): String = config?.let {
        "SetupConfiguration(writerHost = ${it.writerHost}, storeGroup = ${it.storeGroup}, isVideosEnabled = ${it.isVideosEnabled}, isReplayEnabled = ${it.isReplayEnabled})"
    } ?: "null"
}
