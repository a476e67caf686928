// Stand-in for the session recorder SDK's bounded list: a linked list that drops its oldest element once it holds more than its bound.
package app.core;

import java.util.LinkedList;

public final class BoundedLinkedList<E> extends LinkedList<E> {

    public final int bound;

    public BoundedLinkedList(int bound) {
        this.bound = bound;
    }

    @Override
    public boolean add(E element) {
        boolean added = super.add(element);
        while (size() > bound) {
            removeFirst();
        }
        return added;
    }
}
