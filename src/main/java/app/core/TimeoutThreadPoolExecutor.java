/*
 * Runs submitted tasks on a named worker pool and, for each task, schedules a DispatchTask on a
 * second scheduled pool after the given timeout, handing it the task's Future and a response
 * handler. Shutdown covers both pools: shutdown and shutdownNow record the caller's stack and stop
 * the scheduler before the workers. A submit after the scheduler has shut down reports an event
 * carrying the current stack and the recorded shutdown stack, and the task is dropped.
 */
package app.core;

import app.window.monitor.DispatchTask;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;
import threads.NamedThreadFactory;

public final class TimeoutThreadPoolExecutor extends ThreadPoolExecutor {

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    public final ScheduledThreadPoolExecutor timeoutExecutor;

    /**
     * Empty until a shutdown call records the calling thread's stack trace; it is read when a
     * submit arrives after shutdown.
     */
    public String shutdownStack = "";

    public TimeoutThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, String name) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, new LinkedBlockingQueue(), new NamedThreadFactory(name));
        // The scheduler gets as many core threads as the worker pool.
        this.timeoutExecutor = new ScheduledThreadPoolExecutor(corePoolSize, new NamedThreadFactory("timeout"));
    }

    public final void submitWithTimeout2(RequestDispatcher.ResponseHandler handler, Runnable runnable, long timeout, TimeUnit timeoutUnit) {
        // This checks the scheduler, not this pool; on this path the runnable is never run.
        if (this.timeoutExecutor.isShutdown()) {
            JSONObject details = new JSONObject();
            Thread currentThread = Thread.currentThread();
            try {
                Logger.reportEvent(16777216L, "nd794aa5", "submit_on_dead_thread", "Submitting into shutdown executor!",
                        details.put("current_stack", LogFormatter.stackTraceToString(currentThread)).put("shutdown_stack", this.shutdownStack), null, 32);
            } catch (JSONException e) {
                // rethrown unchecked
                throw sneakyThrow(e);
            }
            return;
        }
        try {
            Future f = submit(runnable);
            // Scheduled right after submit, so the timeout counts from submission, not from when a
            // worker starts the task.
            this.timeoutExecutor.schedule(new DispatchTask(f, handler), timeout, timeoutUnit);
        } catch (RejectedExecutionException e) {
            Logger logger = Logger.INSTANCE;
            LogLevel level = LogLevel.DEBUG;
            if (logger.check(33554432L, false, level) == Logger.Decision.ALLOWED) {
                logger.log(33554432L, level, "TimeoutThreadPoolExecutor",
                        "submitWithTimeout() failed: exception = " + LogFormatter.describeThrowable(e) + ", [logAspect: "
                        + LogAspect.toTag(33554432L) + "]");
            }
        }
    }

    @Override
    public void shutdown() {
        Thread currentThread = Thread.currentThread();
        this.shutdownStack = LogFormatter.stackTraceToString(currentThread);
        this.timeoutExecutor.shutdown();
        super.shutdown();
    }

    @Override
    public List<Runnable> shutdownNow() {
        Thread currentThread = Thread.currentThread();
        this.shutdownStack = LogFormatter.stackTraceToString(currentThread);
        this.timeoutExecutor.shutdownNow();
        List<Runnable> unexecutedTasks = super.shutdownNow();
        return unexecutedTasks;
    }

    /**
     * Throws a checked exception without declaring it, by an unchecked cast to the inferred type
     * parameter; the RuntimeException return type lets callers write throw in front of the call.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
