/*
 * Coroutine dispatcher backed by its own CoroutineScheduler, which the constructor builds once
 * from pool sizes and a name. Tasks go to the scheduler as non-blocking work; if it rejects one,
 * the task runs on DefaultExecutor instead. close shuts the scheduler down.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import java.util.concurrent.RejectedExecutionException;
import kotlinx.coroutines.DefaultExecutor;
import kotlinx.coroutines.scheduling.CoroutineScheduler;
import kotlinx.coroutines.scheduling.TasksKt;

public class ThreadPoolDispatcher extends ContextElement {
    public final int corePoolSize;
    public final int maxPoolSize;
    public final long idleWorkerKeepAliveNs;
    public final String schedulerName;
    public CoroutineScheduler scheduler;

    public ThreadPoolDispatcher(int corePoolSize, int maxPoolSize, String schedulerName, int extraFlags) {
        super();
        // Bits of extraFlags pick library defaults: 1 for core size, 2 for max size, 4 for the
        // name. For example, extraFlags 5 keeps the given maxPoolSize but uses the default core
        // size and the name DefaultDispatcher.
        this.corePoolSize = (extraFlags & 1) != 0 ? TasksKt.CORE_POOL_SIZE : corePoolSize;
        this.maxPoolSize = (extraFlags & 2) != 0 ? TasksKt.MAX_POOL_SIZE : maxPoolSize;
        this.idleWorkerKeepAliveNs = TasksKt.IDLE_WORKER_KEEP_ALIVE_NS;
        this.schedulerName = (extraFlags & 4) != 0 ? "DefaultDispatcher" : schedulerName;

        this.scheduler = new CoroutineScheduler(this.corePoolSize, this.maxPoolSize, this.idleWorkerKeepAliveNs, this.schedulerName);
    }

        @Override public void dispatch(CoroutineContext context, Runnable block) {
        try {
            CoroutineScheduler scheduler = this.scheduler;
            scheduler.dispatch(block, TasksKt.NonBlockingContext, false);
        } catch (RejectedExecutionException e) {
            DefaultExecutor.INSTANCE.enqueue(block);
        }
    }

    @Override
    public void close() {
        scheduler.close();
    }
}
