package app.core;

import v.Intrinsics;

/**
 * Wraps a single RestHandler, which goes through Intrinsics.k before it is stored.
 */
public final class RestContext {
    public final RestHandler restHandler;

    public RestContext(RestHandler restHandler) {
        Intrinsics.k(restHandler, "restHandler");
        this.restHandler = restHandler;
    }
}
