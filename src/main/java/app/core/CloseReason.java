package app.core;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class CloseReason {
    public static final AtomicIntegerFieldUpdater stateUpdater = AtomicIntegerFieldUpdater.newUpdater(
            CloseReason.class, "a");
    public final Throwable cause;
    // looked up by name through stateUpdater
    public volatile int a;

    public CloseReason(Throwable cause, boolean sent) {
        this.cause = cause;
        this.a = sent ? 1 : 0;
    }

    /**
     * Uses the runtime simple class name, so a subclass prints as SubclassName[cause].
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getSimpleName());
        sb.append("[");
        sb.append(this.cause);
        sb.append("]");
        return sb.toString();
    }

    public CloseReason(Throwable cause, boolean sent, int defaults) {
        // bit 2 of defaults means "sent" was left at its default of false
        boolean isSent = (defaults & 2) != 0 ? false : sent;
        this.cause = cause;
        this.a = isSent ? 1 : 0;
    }
}
