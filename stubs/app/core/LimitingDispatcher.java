// Stand-in for the kotlinx.coroutines internal the recorder's IO dispatcher copy is built on: a view of another dispatcher that runs at most `parallelism` of its blocks at once, the others queued.
package app.core;

import java.util.ArrayDeque;
import kotlin.coroutines.CoroutineContext;

public final class LimitingDispatcher extends Dispatcher {
    private final Dispatcher dispatcher;
    private final int parallelism;
    private final String name;
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private int running;

    public LimitingDispatcher(Dispatcher dispatcher, int parallelism, String name, int taskMode) {
        this.dispatcher = dispatcher;
        this.parallelism = parallelism;
        this.name = name;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        synchronized (queue) {
            if (running >= parallelism) {
                queue.add(block);
                return;
            }
            running++;
        }
        dispatcher.dispatch(context, () -> {
            Runnable next = block;
            while (next != null) {
                next.run();
                synchronized (queue) {
                    next = queue.poll();
                    if (next == null) {
                        running--;
                    }
                }
            }
        });
    }

    @Override
    public String toString() {
        return name != null ? name : super.toString();
    }
}
