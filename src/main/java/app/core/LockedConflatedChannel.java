/*
 * Channel that holds at most one element in value, with EMPTY meaning none. Polling takes that
 * element and resets the slot, or falls back to pollBuffered when the slot is empty. Receiver
 * registration and polling share one lock, so they never interleave.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import java.util.concurrent.locks.ReentrantLock;

public class LockedConflatedChannel<E> extends AbstractChannel<E> {
    public final ReentrantLock lock = new ReentrantLock();
    public Object value = ChannelStates.EMPTY;
    public LockedConflatedChannel(Function1<? super E, Unit> onUndeliveredElement) {
        super((Function1<E, Unit>) onUndeliveredElement);
    }
    @Override
    public String describeState() {
        return new StringBuilder("(value=").append(value).append(')').toString();
    }
    @Override
    public boolean addReceiver(ReceiveNode<? super E> node) {
        // Uses the same lock as pollInternal, so a receiver cannot be registered while a poll is
        // taking the value.
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            return super.addReceiver(node);
        } finally {
            lock.unlock();
        }
    }
    @Override
    public final boolean isEmpty() {
        return value == ChannelStates.EMPTY;
    }
    @Override
    public Object pollInternal() {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            Object current = value;
            if (current == ChannelStates.EMPTY) {
                Object pollSlot = pollBuffered();
                // A null from pollBuffered becomes POLL_FAILED, which tells the caller nothing was
                // available.
                return pollSlot == null ? ChannelStates.POLL_FAILED : pollSlot;
            }
            value = ChannelStates.EMPTY;
            return current;
        } finally {
            lock.unlock();
        }
    }
    @Override
    public final boolean isFull() {
        return false;
    }
}
