/*
 * Compares by each key getter in turn and returns the first nonzero result; nulls sort first, and
 * all-equal keys give 0.
 */
package comparison

import comparison.ComparableUtils.compareToNullable
import java.util.Comparator

class CompositeComparator<T>(vararg val comparators: (T) -> Comparable<*>?) : Comparator<T> {
	override fun compare(a: T, b: T): Int {
		for (getter in comparators) {
			val result = getter(a).compareToNullable(getter(b))
			if (result != 0) return result
		}
		return 0
	}
}
