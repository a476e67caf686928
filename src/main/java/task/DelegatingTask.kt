package task

// capturedName and capturedRepeating are accepted but not used; the base task gets name and repeating.
class DelegatingTask(
	val delegate: () -> Unit,
	capturedName : String,
	capturedRepeating : Boolean,
	name : String,
	repeating : Boolean
): Task(name, repeating) {
	/**
	 * Calls the delegate on every computation and always returns -1.
	 */
	override fun computeNextRun(): Long {
		delegate()
		return -1L
	}
}
