// Stand-in for MoEngage core's background task: the hooks its tasks override; TaskExecutor runs
// it through the first commit's TaskLogRunnable.
package core.async

import android.content.Context

abstract class BaseTask(@JvmField val context: Context) : Task {
    @JvmField
    val taskResult = TaskResult()

    abstract fun execute(): TaskResult

    override fun getTaskTag(): String = javaClass.simpleName

    open fun isRequired(): Boolean = false

    open fun isSynchronous(): Boolean = false

    open fun isRetryable(): Boolean = false

    open fun isNetworkRequired(): Boolean = false

    override fun prepare() {
        execute()
    }
}
