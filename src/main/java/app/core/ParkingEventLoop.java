/*
 * Schedules a delayed task onto the shared heap of MainEventLoop.INSTANCE and wakes that loop's
 * owner thread when the task becomes the earliest. The heap is created lazily by compare-and-set,
 * and the task lock is always taken before the heap lock. If the main loop has already completed,
 * the task goes to mainEventLoop.parkUntilTask instead. A disposed task is dropped.
 */
package app.core;

import java.util.concurrent.locks.LockSupport;
import kotlin.jvm.internal.Intrinsics;

public abstract class ParkingEventLoop extends EventLoop {
    public abstract Thread getOwnerThread();

    public final void parkUntilTask(long nanoTime, DelayQueue.DelayedTask task) {
        boolean debug = DebugMode.enabled;
        MainEventLoop mainEventLoop = MainEventLoop.INSTANCE;
        // 0: task queued, 1: main loop already completed, 2: task disposed
        int scheduleResult;
        if (mainEventLoop.z != 0) {
            scheduleResult = 1;
        } else {
            DelayQueue.TaskHeap heap = (DelayQueue.TaskHeap) mainEventLoop.y;
            if (heap == null) {
                // Compare-and-set installs exactly one heap even when threads race; reading y back
                // picks up whichever heap won.
                DelayQueue.DELAYED_UPDATER.compareAndSet(mainEventLoop, null, new DelayQueue.TaskHeap(nanoTime));
                Object created = mainEventLoop.y;
                Intrinsics.checkNotNull(created);
                heap = (DelayQueue.TaskHeap) created;
            }
            synchronized (task) {
                if (task.state == State2.DISPOSED) {
                    scheduleResult = 2;
                } else {
                    synchronized (heap) {
                        DelayQueue.DelayedTask first = (DelayQueue.DelayedTask) heap.peek();
                        // z is checked again under the heap lock, because the main loop may have
                        // completed since the first check.
                        if (mainEventLoop.z == 0) {
                            // baseTime only moves forward. E.g. with base 100, first task 150 and
                            // nanoTime 120, firstTime becomes 120 and the base becomes 120.
                            // Comparing differences rather than raw values keeps this correct
                            // across nanoTime overflow.
                            if (first == null) {
                                heap.baseTime = nanoTime;
                            } else {
                                long firstTime = first.nanoTime;
                                if (firstTime - nanoTime >= 0L) {
                                    firstTime = nanoTime;
                                }
                                if (firstTime - heap.baseTime > 0L) {
                                    heap.baseTime = firstTime;
                                }
                            }
                            long taskTime = task.nanoTime;
                            long baseTime = heap.baseTime;
                            // A task due before baseTime is raised to it; e.g. a task at 110
                            // against base 120 becomes 120.
                            if (taskTime - baseTime < 0L) {
                                task.nanoTime = baseTime;
                            }
                            heap.add(task);
                            scheduleResult = 0;
                        } else {
                            scheduleResult = 1;
                        }
                    }
                }
            }
        }
        if (scheduleResult != 0) {
            if (scheduleResult != 1) {
                if (scheduleResult != 2) {
                    throw new IllegalStateException("unexpected result".toString());
                }
            } else {
                mainEventLoop.parkUntilTask(nanoTime, task);
            }
        } else {
            DelayQueue.TaskHeap heap = (DelayQueue.TaskHeap) mainEventLoop.y;
            DelayQueue.DelayedTask next = null;
            if (heap != null) {
                synchronized (heap) {
                    next = (DelayQueue.DelayedTask) heap.peek();
                }
            }
            // Wakes the owner only when the new task heads the heap, and not when the caller is
            // itself the owner thread.
            if (next == task) {
                Thread ownerThread = mainEventLoop.getOwnerThread();
                if (Thread.currentThread() != ownerThread) {
                    LockSupport.unpark(ownerThread);
                }
            }
        }
    }
}
