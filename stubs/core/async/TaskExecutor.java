// Stand-in for MoEngage core's task executor: synchronous tasks in order on one thread, others on the cached pool.
package core.async;

/**
 * Runs BaseTasks in the background: synchronous ones in order on one thread, others on the
 * cached pool. Each run is noted by TaskLogger.
 */
public final class TaskExecutor {
    private static TaskExecutor instance;

    private final ExecutorHolder executors = new ExecutorHolder();

    public static synchronized TaskExecutor getInstance() {
        if (instance == null) {
            instance = new TaskExecutor();
        }
        return instance;
    }

    public void submit(BaseTask task) {
        Runnable runnable = new TaskLogRunnable(task);
        if (task.isSynchronous()) {
            executors.getSinglePool().submit(runnable);
        } else {
            executors.getCachedPool().submit(runnable);
        }
    }
}
