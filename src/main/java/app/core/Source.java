package app.core;

import kotlinx.coroutines.channels.ReceiveChannel;

/**
 * A container whose items can be read through a channel.
 */
public interface Source<E> extends Container<E> {

    public ReceiveChannel<E> getItems();
}
