package app.logging;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The logger behind AppLog: hands each entry to every adapter that accepts its level and tag;
 * Logcat (AndroidLogger) is the first.
 */
public class LogDispatcher {
    public final String tag;
    public final CopyOnWriteArraySet<Logger2> adapters = new CopyOnWriteArraySet<>();

    public LogDispatcher(String tag) {
        this.tag = tag;
        adapters.add(new AndroidLogger());
    }

    public void log(int level, String tag, String message, Throwable throwable) {
        for (Logger2 adapter : adapters) {
            if (adapter.isLoggable(level, tag)) {
                adapter.log(level, tag, message, throwable);
            }
        }
    }
}
