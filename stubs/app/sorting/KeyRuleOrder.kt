// Stand-in for the session recorder SDK's rule order: rules with a lower priority run first.
package app.sorting

import app.validation.KeyRule

class KeyRuleOrder<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = (a as KeyRule<*>).priority.compareTo((b as KeyRule<*>).priority)
}
