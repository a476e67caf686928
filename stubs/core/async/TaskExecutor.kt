// Stand-in for MoEngage core's task executor: runs submitted tasks one at a time off the main
// thread.
package core.async

import java.util.concurrent.Executors

class TaskExecutor private constructor() {
    private val executor = Executors.newSingleThreadExecutor()

    fun submit(task: BaseTask) {
        executor.submit { task.execute() }
    }

    companion object {
        private val shared by lazy { TaskExecutor() }

        @JvmStatic
        fun getInstance(): TaskExecutor = shared
    }
}
