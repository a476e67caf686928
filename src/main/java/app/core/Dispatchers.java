/*
 * Picks the Default dispatcher by a config flag, either the scheduler-based one or the legacy one,
 * and always exposes the scheduler's IO dispatcher.
 */
package app.core;

import java.util.Objects;

public final class Dispatchers {

    public static final Dispatcher Default;

    public static final Dispatcher IO;

    static {
        Dispatcher dispatcher;
        if (CoroutineDispatcherConfig.schedulerEnabled) {
            dispatcher = DefaultDispatcher.defaultInstance;
        } else {
            dispatcher = LegacyDispatcher.INSTANCE;
        }
        Default = dispatcher;
        // only loads the class
        Initializer initializer = Initializer.INSTANCE;
        // Reading defaultInstance forces DefaultDispatcher's static setup to run before
        // ioDispatcher is read.
        Objects.requireNonNull(DefaultDispatcher.defaultInstance);
        // IO stays scheduler-based even when Default is the legacy dispatcher.
        IO = DefaultDispatcher.ioDispatcher;
    }
}
