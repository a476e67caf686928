/*
 * A bounded task queue of 128 slots plus one pending-task field, updated lock-free through atomic
 * field updaters. add normally puts a task into the pending field and moves the task it replaces
 * into the slots. poll hands out the pending task first, then the oldest slot. Two counters give
 * the ring's push and pop positions, and a third counts queued tasks whose mode is 1.
 */
package app.core;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class RingBufferQueue {
    public static final AtomicReferenceFieldUpdater pending$FU = AtomicReferenceFieldUpdater.newUpdater(RingBufferQueue.class, Object.class, "b");
    public static final AtomicIntegerFieldUpdater pushCount$FU = AtomicIntegerFieldUpdater.newUpdater(RingBufferQueue.class, "c");
    public static final AtomicIntegerFieldUpdater popCount$FU = AtomicIntegerFieldUpdater.newUpdater(RingBufferQueue.class, "d");
    public static final AtomicIntegerFieldUpdater localCount$FU = AtomicIntegerFieldUpdater.newUpdater(RingBufferQueue.class, "e");
    public final AtomicReferenceArray<ScheduledTask2> slots = new AtomicReferenceArray(128);
    // The fields below are looked up by name through the updaters above.
    // Pending task that is handed out before the slots.
    public volatile Object b = null;
    // Number of tasks pushed into the slots.
    public volatile int c = 0;
    // Number of tasks taken from the slots.
    public volatile int d = 0;

    // Number of queued tasks whose mode is 1.
    public volatile int e = 0;

    public final int size() {
        return this.c - this.d;
    }

    /**
     * Moves another queue's pending task into this one. Returns -2 when that queue has no pending
     * task, or when shouldCheckState is set and the task's mode is not 1. Returns the nanoseconds
     * still to wait while the task is younger than the work-stealing resolution, and -1 after
     * taking it. The compare-and-set loop retries if the pending task changed in the meantime.
     */
    public final long delayUntilReady(RingBufferQueue ringBufferQueue, boolean shouldCheckState) {
        ScheduledTask2 scheduledTask;
        do {
            scheduledTask = (ScheduledTask2) ringBufferQueue.b;
            if (scheduledTask == null) {
                return -2L;
            }
            if (shouldCheckState && !(scheduledTask.executor.getTaskMode() == 1)) {
                return -2L;
            }
            Objects.requireNonNull(kotlinx.coroutines.scheduling.TasksKt.schedulerTimeSource);
            long nanoDelay = System.nanoTime() - scheduledTask.delayMillis;
            long thresholdNanos = kotlinx.coroutines.scheduling.TasksKt.WORK_STEALING_TIME_RESOLUTION_NS;
            if (nanoDelay < thresholdNanos) {
                return thresholdNanos - nanoDelay;
            }
        } while (!pending$FU.compareAndSet(ringBufferQueue, scheduledTask, null));
        add(scheduledTask, false);
        return -1L;
    }

    public final ScheduledTask2 pushSlot(ScheduledTask2 scheduledTask) {
        if (scheduledTask.executor.getTaskMode() == 1) {
            localCount$FU.incrementAndGet(this);
        }
        // 127 occupied slots counts as full, and the task is handed back for the caller to place;
        // example: 200 pushes and 73 pops give size 127.
        if (size() == 127) {
            return scheduledTask;
        }
        int index = this.c & 127;
        // A consumer claims a slot by moving the pop count before clearing the slot, so the slot
        // at the next push position may still be occupied briefly; the loop yields until it is
        // cleared.
        while (this.slots.get(index) != null) {
            Thread.yield();
        }
        this.slots.lazySet(index, scheduledTask);
        pushCount$FU.incrementAndGet(this);
        return null;
    }

    public final ScheduledTask2 add(ScheduledTask2 scheduledTask, boolean skipPending) {
        if (skipPending) {
            return pushSlot(scheduledTask);
        }
        ScheduledTask2 current = (ScheduledTask2) pending$FU.getAndSet(this, scheduledTask);
        if (current != null) {
            return pushSlot(current);
        }
        return null;
    }

    public final int getCount() {
        return this.b != null ? size() + 1 : size();
    }

    public final ScheduledTask2 poll() {
        ScheduledTask2 pendingTask = (ScheduledTask2) pending$FU.getAndSet(this, null);
        return pendingTask == null ? pollSlot() : pendingTask;
    }

    public final ScheduledTask2 pollSlot() {
        while (true) {
            int currentPop = this.d;
            if (currentPop - this.c == 0) {
                return null;
            }
            int index = currentPop & 0x7F;
            // Only the thread whose compare-and-set moves the pop count takes the slot; if it then
            // finds null, the loop goes round again.
            if (popCount$FU.compareAndSet(this, currentPop, currentPop + 1)) {
                ScheduledTask2 element = (ScheduledTask2) this.slots.getAndSet(index, null);
                if (element != null) {
                    if (element.executor.getTaskMode() == 1) {
                        localCount$FU.decrementAndGet(this);
                        boolean debugFlag = kotlinx.coroutines.DebugKt.getASSERTIONS_ENABLED();
                    }
                    return element;
                }
            }
        }
    }
}
