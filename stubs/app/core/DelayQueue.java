// Stand-in for the kotlinx.coroutines delayed-task queue the recorder's ParkingEventLoop copy schedules on: tasks with a due time and state, a heap that gives the earliest first, and the updater that installs the heap on MainEventLoop once.
package app.core;

import java.util.PriorityQueue;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class DelayQueue {

    public static final AtomicReferenceFieldUpdater<MainEventLoop, Object> DELAYED_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(MainEventLoop.class, Object.class, "y");

    public abstract static class DelayedTask implements Runnable {
        public volatile Object state;
        public long nanoTime;

        protected DelayedTask(long nanoTime) {
            this.nanoTime = nanoTime;
        }
    }

    public static final class TaskHeap {
        public long baseTime;
        private final PriorityQueue<DelayedTask> tasks =
                new PriorityQueue<>((a, b) -> Long.signum(a.nanoTime - b.nanoTime));

        public TaskHeap(long baseTime) {
            this.baseTime = baseTime;
        }

        public synchronized DelayedTask peek() {
            return tasks.peek();
        }

        public synchronized void add(DelayedTask task) {
            tasks.add(task);
        }
    }
}
