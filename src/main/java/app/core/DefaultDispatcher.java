/*
 * Provides the shared default thread-pool dispatcher, and a limiting dispatcher named
 * Dispatchers.IO that is built on top of that same instance.
 */
package app.core;

import kotlinx.coroutines.internal.SystemPropsKt;

public final class DefaultDispatcher extends ThreadPoolDispatcher {
    public static final DefaultDispatcher defaultInstance;
    public static final Dispatcher ioDispatcher;

    static {
        DefaultDispatcher defaultDispatcher = new DefaultDispatcher();
        defaultInstance = defaultDispatcher;
        // IO parallelism comes from the system property. The default is the larger of 64 and the
        // processor count, and the range is 1 to Integer.MAX_VALUE. For example, 8 cores gives 64
        // and 128 cores gives 128.
        ioDispatcher = new LimitingDispatcher(defaultDispatcher, SystemPropsKt.systemProp("com.cyvazo.coroutines.io.parallelism", 64 < SystemPropsKt.getAVAILABLE_PROCESSORS() ? SystemPropsKt.getAVAILABLE_PROCESSORS() : 64, 1, Integer.MAX_VALUE), "Dispatchers.IO", 1);
    }

    public DefaultDispatcher() {
        super(0, 0, null, 7);
    }

    @Override
    public void close() {
        // Closing is refused because the instance is shared process-wide through static fields.
        throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
    }

    @Override
    public String toString() {
        return "Dispatchers.Default";
    }
}
