/*
 * Runnable wrapper scheduled with a delay value and a task context, both stored by the
 * ScheduledTask2 base class.
 */
package app.core;

import kotlinx.coroutines.scheduling.TaskContext;

public final class ScheduledTask extends ScheduledTask2 {
    public final Runnable runnable;

    public ScheduledTask(Runnable runnable, long j, TaskContext countable) {
        super(j, countable);
        this.runnable = runnable;
    }

    @Override
    public String toString() {
        // Prints the runnable's simple class name and hex identity, then the delay and the context
        // held by the base class.
        return "Task[" + NetworkUtils.simpleClassName(this.runnable) + '@' + NetworkUtils.hexAddress(this.runnable) + ", " + this.delayMillis + ", " + this.executor + ']';
    }

    @Override
    public void run() {
        try {
            this.runnable.run();
        } finally {
            // afterTask sits in finally so the task context is notified even when the runnable
            // throws. The exception still propagates after the notification.
            this.executor.afterTask();
        }
    }
}
