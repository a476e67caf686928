/*
 * Abstract runnable that carries a mutable delay in milliseconds and a coroutine scheduling task
 * context.
 */
package app.core;

import kotlinx.coroutines.scheduling.TasksKt;
import kotlinx.coroutines.scheduling.TaskContext;

public abstract class ScheduledTask2 implements Runnable {
   public long delayMillis;
   public TaskContext executor;

   public ScheduledTask2(long delayMillis, TaskContext executor) {
      this.delayMillis = delayMillis;
      this.executor = executor;
   }

   public ScheduledTask2() {
      // Defaults to no delay and the non-blocking task context.
      this(0L, TasksKt.NonBlockingContext);
   }
}
