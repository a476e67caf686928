package app.core;

import channel.ChannelResultType;

/**
 * Receiving side of a channel handoff; both resume calls take the item being handed over.
 */
public interface ChannelHandle<E> {
    ChannelResultType tryResume(E item, ChannelOps.Sender send);

    void completeResume(E item);

    Object getResult();
}
