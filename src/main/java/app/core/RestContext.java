package app.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a single RestHandler, which goes through Intrinsics.k before it is stored.
 */
public final class RestContext {
    public final RestHandler restHandler;

    public RestContext(RestHandler restHandler) {
        Intrinsics.checkNotNullParameter(restHandler, "restHandler");
        this.restHandler = restHandler;
    }
}
