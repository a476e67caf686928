/*
 * Compares with the arguments swapped for descending order; reversing it returns NaturalOrder.
 */
package comparison

import java.util.Comparator

internal object ReverseNaturalOrder : Comparator<Comparable<Any>> {
	override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = b.compareTo(a)
	override fun reversed(): Comparator<Comparable<Any>> = NaturalOrder
}
