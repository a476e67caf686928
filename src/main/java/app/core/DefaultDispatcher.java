package app.core;

public final class DefaultDispatcher extends ThreadPoolDispatcher {
    public static final DefaultDispatcher defaultInstance;
    public static final Dispatcher ioDispatcher;

    static {
        DefaultDispatcher defaultDispatcher = new DefaultDispatcher();
        defaultInstance = defaultDispatcher;
        // IO is a limited view over the same pool. Parallelism comes from the named property,
        // defaulting to max(64, processors): 8 cores give 64, 96 give 96.
        ioDispatcher = new LimitingDispatcher(defaultDispatcher, MiscUtilsKt.getIntProperty("com.cyvazo.coroutines.io.parallelism", 64 < ProcessorInfo.availableProcessors ? ProcessorInfo.availableProcessors : 64, 0, 0, 12, null), "Dispatchers.IO", 1);
    }

    public DefaultDispatcher() {
        super(0, 0, null, 7);
    }

    @Override
    public void close() {
        // The shared pool can't be shut down; close always throws.
        throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
    }

    @Override
    public String toString() {
        return "Dispatchers.Default";
    }
}
