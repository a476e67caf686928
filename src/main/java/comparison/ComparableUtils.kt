/*
 * Null-safe comparison: the same reference or two nulls give 0, and null sorts first.
 */
package comparison

object ComparableUtils {
	@Suppress("UNCHECKED_CAST")
	fun <T : Comparable<*>> T?.compareToNullable(other: T?): Int = when {
		this === other -> 0
		this == null -> -1
		other == null -> 1
		else -> (this as Comparable<Any>).compareTo(other)
	}
}
