/*
 * Orders items by list membership: items in preferredList come first, items in neither list next,
 * and items only in fallbackList last.
 */
package app.core;

import java.util.Comparator;
import java.util.List;

public final class ListPriorityComparator<T> implements Comparator {

    public final List preferredList;
    public final List fallbackList;

    /**
     * Ranks each argument 0, 1 or 2 and compares the ranks; an item in both lists ranks 0. For
     * example, with preferred [a] and fallback [c], compare(b, c) compares 1 with 2 and returns a
     * negative value.
     */
    @Override
    public final int compare(Object obj, Object obj2) {
        int intValue;
        int i = 2;
        if (this.preferredList.contains(obj)) {
            intValue = 0;
        } else {
            intValue = this.fallbackList.contains(obj) ? 2 : 1;
        }
        if (this.preferredList.contains(obj2)) {
            i = 0;
        } else if (!this.fallbackList.contains(obj2)) {
            i = 1;
        }
        return kotlin.comparisons.ComparisonsKt.compareValues(intValue, i);
    }

    public ListPriorityComparator(List preferredList, List fallbackList) {
        this.preferredList = preferredList;
        this.fallbackList = fallbackList;
    }
}
