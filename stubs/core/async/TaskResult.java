// Stand-in for MoEngage core's task result: whether the task went through, and what it produced.
package core.async;

/**
 * What a BaseTask reports back: whether it succeeded, and anything it produced.
 */
public class TaskResult {
    public boolean isSuccess;
    public Object payload;
}
