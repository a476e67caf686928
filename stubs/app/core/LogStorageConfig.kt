// Stand-in for the session recorder SDK's log storage limits: the folder, its size caps, the share
// of free space it may take, extra entries and the storage's tag.
package app.core

class LogStorageConfig(
    val path: String,
    val maxSize: Long,
    val freeSpaceShare: Float,
    val maxFileSize: Long,
    val extra: List<Any?>,
    val tag: String
)
