// Stand-in for Firebase Auth's wrapper around the caller's callbacks and the service clock.
package auth.rpc;

public final class CallbackWrapper {

    public final AuthCallbacks callbacks;
    public final AuthServiceImpl.Clock clock;

    public CallbackWrapper(AuthCallbacks callbacks, AuthServiceImpl.Clock clock) {
        this.callbacks = callbacks;
        this.clock = clock;
    }
}
