/*
 * Keeps Task objects in an array-backed binary min-heap ordered by compareTo, so peek returns the
 * smallest without removing it. Every task records the heap holding it and its array slot, and
 * swap updates both moved tasks so that slot stays correct. removeAt relies on that slot to delete
 * any task, not only the root. add appends and sifts up, while removeAt swaps the target with the
 * last element and then sifts up or down; the children of slot i are 2i+1 and 2i+2.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public class BinaryHeap<T extends Task & Comparable<? super T>> {

    /**
     * Allocated on the first add with room for 4; slots at and above size are kept null, so peek
     * on an empty heap returns null.
     */
    public T[] items;

    public volatile int size = 0;

    public final T peek() {
        T[] items = this.items;
        return items != null ? items[0] : null;
    }

    public final T removeAt(int index) {
        boolean assertionsEnabled = kotlinx.coroutines.DebugKt.getASSERTIONS_ENABLED();
        T[] array = this.items;
        Intrinsics.checkNotNull(array);
        // Precondition: index is below size and the array exists; after the decrement, size points
        // at the last element, which replaces the removed one.
        --this.size;
        if (index < this.size) {
            this.swap(index, this.size);
            int par = (index - 1) / 2;
            boolean movedUp = false;
            // A moved-in element smaller than its parent can only need to go up; otherwise it
            // sifts down. Example: with size 5, removeAt(1) moves slot 4 into slot 1 and compares
            // it with slot 0.
            if (index > 0) {
                T elem = array[index];
                Intrinsics.checkNotNull(elem);
                T value = array[par];
                Intrinsics.checkNotNull(value);
                if (((Comparable) elem).compareTo(value) < 0) {
                    this.swap(index, par);
                    this.siftUp(par);
                    movedUp = true;
                }
            }
            if (!movedUp) {
                // Move the element down until both children are not smaller.
                while (true) {
                    int child = index * 2 + 1;
                    if (child >= this.size) {
                        break;
                    }

                    T[] heap = this.items;
                    Intrinsics.checkNotNull(heap);
                    int smaller = child;
                    int right = child + 1;
                    // Without a right child the left one is used, and on a tie the left child also
                    // wins because right is chosen only when strictly smaller.
                    if (right < this.size) {
                        T elem1 = heap[right];
                        Intrinsics.checkNotNull(elem1);
                        T value1 = heap[child];
                        Intrinsics.checkNotNull(value1);
                        if (((Comparable) elem1).compareTo(value1) < 0) {
                            smaller = right;
                        }
                    }

                    T elem = heap[index];
                    Intrinsics.checkNotNull(elem);
                    T value = heap[smaller];
                    Intrinsics.checkNotNull(value);
                    if (((Comparable) elem).compareTo(value) <= 0) {
                        break;
                    }

                    this.swap(index, smaller);
                    index = smaller;
                }
            }
        }

        // The removed task now sits just past the live range; it is detached by clearing its heap
        // and setting its index to -1, and its slot is nulled.
        T result = array[this.size];
        Intrinsics.checkNotNull(result);
        assertionsEnabled = kotlinx.coroutines.DebugKt.getASSERTIONS_ENABLED();
        result.setHeap(null);
        result.setIndex(-1);
        array[this.size] = null;
        return result;
    }

    public final void swap(int i, int j) {
        T[] heap = this.items;
        Intrinsics.checkNotNull(heap);
        Task second = (Task) heap[j];
        Intrinsics.checkNotNull(second);
        Task first = (Task) heap[i];
        Intrinsics.checkNotNull(first);
        heap[i] = (T) second;
        heap[j] = (T) first;
        ((Task) second).setIndex(i);
        ((Task) first).setIndex(j);
    }

    public final void add(T node) {
        boolean assertionsEnabled = kotlinx.coroutines.DebugKt.getASSERTIONS_ENABLED();
        node.setHeap(this);
        Object[] current = this.items;
        Object[] heap;
        if (current == null) {
            heap = new Task[4];
            this.items = (T[]) heap;
        } else {
            heap = current;
            // A full array doubles: with size 4 and length 4 the copy has length 8.
            if (this.size >= current.length) {
                current = Arrays.copyOf(current, this.size * 2);
                Intrinsics.checkNotNullExpressionValue(current, "java.util.Arrays.copyOf(this, newSize)");
                heap = current;
                this.items = (T[]) current;
            }
        }

        int index = this.size++;
        heap[index] = node;
        node.setIndex(index);
        this.siftUp(index);
    }

    public final void siftUp(int index) {
        int k = index;

        while (k > 0) {
            T[] heap = this.items;
            Intrinsics.checkNotNull(heap);
            // Example: slot 5 has parent (5-1)/2 = 2; the loop stops once the parent is not
            // greater or the root is reached.
            int p = (k - 1) / 2;
            T elem = heap[p];
            Intrinsics.checkNotNull(elem);
            T elem1 = heap[k];
            Intrinsics.checkNotNull(elem1);
            if (((Comparable) elem).compareTo(elem1) <= 0) {
                break;
            }

            this.swap(k, p);
            k = p;
        }
    }
}
