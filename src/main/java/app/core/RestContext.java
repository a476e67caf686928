package app.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a single RequestFactory, which goes through Intrinsics.k before it is stored.
 */
public final class RestContext {
    public final RequestFactory restHandler;

    public RestContext(RequestFactory restHandler) {
        Intrinsics.checkNotNullParameter(restHandler, "restHandler");
        this.restHandler = restHandler;
    }
}
