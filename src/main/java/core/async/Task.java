package core.async;

/**
 * A unit of background work: prepare() does the work, getTaskTag() names it in the log.
 */
public interface Task {
    void prepare();

    String getTaskTag();
}
