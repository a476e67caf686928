package app.core;

import kotlin.coroutines.CoroutineContext;
import java.util.concurrent.RejectedExecutionException;

public class ThreadPoolDispatcher extends ContextElement {
    public final int corePoolSize;
    public final int maxPoolSize;
    public final long idleWorkerKeepAliveNs;
    public final String schedulerName;
    public Scheduler scheduler;

    /**
     * extraFlags bits select defaults: 1 core size, 2 max size, 4 the name. Flags 5 keep only the
     * given maxPoolSize.
     */
    public ThreadPoolDispatcher(int corePoolSize, int maxPoolSize, String schedulerName, int extraFlags) {
        super();
        this.corePoolSize = (extraFlags & 1) != 0 ? SchedulerDefaults.DEFAULT_CORE_POOL_SIZE : corePoolSize;
        this.maxPoolSize = (extraFlags & 2) != 0 ? SchedulerDefaults.DEFAULT_MAX_POOL_SIZE : maxPoolSize;
        this.idleWorkerKeepAliveNs = SchedulerDefaults.DEFAULT_IDLE_WORKER_KEEP_ALIVE_NS;
        this.schedulerName = (extraFlags & 4) != 0 ? "DefaultDispatcher" : schedulerName;

        this.scheduler = new Scheduler(this.corePoolSize, this.maxPoolSize, this.idleWorkerKeepAliveNs, this.schedulerName);
    }

        @Override public void dispatch(CoroutineContext context, Runnable block) {
        try {
            Scheduler scheduler = this.scheduler;
            scheduler.enqueue(block, NoOpSessionState.INSTANCE, false);
        } catch (RejectedExecutionException e) {
            MainEventLoop.INSTANCE.dispatchFallback(block);
        }
    }
}
