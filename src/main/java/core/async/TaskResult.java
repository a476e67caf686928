package core.async;

/**
 * What a BaseTask reports back: whether it succeeded, and anything it produced.
 */
public class TaskResult {
    public boolean isSuccess;
    public Object payload;
}
