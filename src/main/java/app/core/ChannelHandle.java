/*
 * Describes a party that a channel sender can try to resume with an item, then finish resuming,
 * and then read a result from.
 */
package app.core;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;
import kotlinx.coroutines.internal.Symbol;

public interface ChannelHandle<E> {
    Symbol tryResume(E item, LockFreeLinkedListNode.PrepareOp send);

    void completeResume(E item);

    Object getResult();
}
