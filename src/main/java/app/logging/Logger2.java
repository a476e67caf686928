/*
 * Contract for level-based loggers: a loggability check and a write.
 */
package app.logging;

public interface Logger2 {
    boolean isLoggable(int level, String tag);

    void log(int level, String tag, String message, Throwable throwable);
}
