package app.core;

import coroutines.CoroutineContextHolder;

public final
class ArrayHolder {
    public final CoroutineContextHolder owner;
    public Object[] items;
    public int index;

    /**
     * The array length is fixed at size; index starts at 0.
     */
    public ArrayHolder(CoroutineContextHolder owner, int size) {
        this.owner = owner;
        this.items = new Object[size];
    }

}
