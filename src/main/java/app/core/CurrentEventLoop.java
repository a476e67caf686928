/*
 * Gives each thread its own event loop, creating a BlockingEventLoop bound to the calling thread
 * on first request and caching it in a ThreadLocal.
 */
package app.core;

import kotlinx.coroutines.BlockingEventLoop;
import kotlinx.coroutines.EventLoop;

public final class CurrentEventLoop {
    public static final CurrentEventLoop INSTANCE = null;
    public static final ThreadLocal<EventLoop> threadLocalLoop = new ThreadLocal<>();

    public static final EventLoop currentEventLoop() {
        ThreadLocal<EventLoop> threadLocal = threadLocalLoop;
        EventLoop result = threadLocal.get();
        // Only the first call on a thread builds a loop; later calls on that thread return the
        // same instance.
        if (result == null) {
            result = new BlockingEventLoop(Thread.currentThread());
            threadLocal.set(result);
        }
        return result;
    }
}
