/*
 * Abstract named task: subclasses compute the next run, and fields hold the last run time,
 * starting at -1, and the owning TaskQueue.
 */
package task

import okhttp3.internal.concurrent.TaskQueue

abstract class Task(
	val name : String,
	val repeating : Boolean
){
	var lastRunTime : Long = -1

	override fun toString() = name

	abstract fun computeNextRun(): Long

	var parent : TaskQueue? = null
}
