package app.core;

import java.io.Closeable;
import kotlin.jvm.internal.Intrinsics;

/**
 * The static block only passes Dispatcher.Key and KeyCast.INSTANCE to Intrinsics.k. It stores
 * nothing.
 */
public abstract class ContextElement extends Dispatcher implements Closeable {
    static {
        Dispatcher.Key baseKey = Dispatcher.Key;
        KeyCast safeCast = KeyCast.INSTANCE;
        Intrinsics.checkNotNullParameter(baseKey, "baseKey");
        Intrinsics.checkNotNullParameter(safeCast, "safeCast");
    }
}
