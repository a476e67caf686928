package app.core;

import java.io.Closeable;
import v.Intrinsics;

/**
 * The static block only passes Dispatcher.KEY and KeyCast.INSTANCE to Intrinsics.k. It stores
 * nothing.
 */
public abstract class ContextElement extends Dispatcher implements Closeable {
    static {
        Dispatcher.Key baseKey = Dispatcher.KEY;
        KeyCast safeCast = KeyCast.INSTANCE;
        Intrinsics.k(baseKey, "baseKey");
        Intrinsics.k(safeCast, "safeCast");
    }
}
