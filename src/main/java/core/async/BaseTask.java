package core.async;

import android.content.Context;

/**
 * A unit of SDK work for TaskExecutor. execute() does the work and fills taskResult; a
 * synchronous task runs on the single-thread pool, one after another.
 */
public abstract class BaseTask implements Task {
    public final Context context;
    public final TaskResult taskResult = new TaskResult();

    public BaseTask(Context context) {
        this.context = context;
    }

    public abstract TaskResult execute();

    public boolean isSynchronous() {
        return false;
    }

    public boolean isRequired() {
        return false;
    }

    public boolean isRetryable() {
        return false;
    }

    public boolean isNetworkRequired() {
        return false;
    }

    @Override
    public void prepare() {
        execute();
    }
}
