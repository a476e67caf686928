// Stand-in for the kotlinx.coroutines channel base the recorder's LockedConflatedChannel copy extends: keeps the receivers waiting on it and has no buffer of its own.
package app.core;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class AbstractChannel<E> {

    public final Function1<E, Unit> onUndeliveredElement;

    public final List<ReceiveNode<? super E>> receivers = new ArrayList<>();

    public AbstractChannel(Function1<E, Unit> onUndeliveredElement) {
        this.onUndeliveredElement = onUndeliveredElement;
    }

    public String describeState() {
        return "";
    }

    public boolean addReceiver(ReceiveNode<? super E> node) {
        return receivers.add(node);
    }

    public abstract boolean isEmpty();

    public abstract Object pollInternal();

    public abstract boolean isFull();

    /** The element a buffer holds: none, as this base has no buffer. */
    public Object pollBuffered() {
        return null;
    }
}
