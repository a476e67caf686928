package app.core;

import app.core.l3_2;

/**
 * A container whose items can be read through a channel.
 */
public interface Source<E> extends Container<E> {

    public l3_2<E> getItems();
}
