// Stand-in for MoEngage core's task result: whether the task's work went through.
package core.async

class TaskResult {
    @JvmField
    var isSuccess = false
}
