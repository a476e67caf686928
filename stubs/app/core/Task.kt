// Stand-in for the coroutine copies' heap node (kotlinx.coroutines ThreadSafeHeapNode's role): an element that
// knows the heap holding it and its index there.
package app.core

interface Task {
    fun setHeap(heap: BinaryHeap<*>?)
    fun setIndex(index: Int)
}
