// Stand-in for the session recorder SDK's MutableListObserver: a list whose owner reports each
// element added or removed to an observer.
package com.cyvazo.sdk.common.datatype

class MutableListObserver<T>(@JvmField val items: ArrayList<T>, @JvmField val observer: Observer<T>) {
    fun size(): Int = items.size

    operator fun get(index: Int): T = items[index]

    interface Observer<T> {
        fun onAdded(element: T)

        fun onRemoved(element: T) {
        }
    }
}
