/*
 * Pairs a coroutine context with a fixed-length object array, sized at construction, and a mutable
 * index.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;

public final
class ArrayHolder {
    public final CoroutineContext owner;
    public Object[] items;
    public int index;

    public ArrayHolder(CoroutineContext owner, int size) {
        this.owner = owner;
        this.items = new Object[size];
    }

}
