// Stand-in for Firebase Auth's proxy to callbacks living in another process: keeps the caller's binder.
package auth.rpc;

import android.os.IBinder;

public final class AuthCallbacksProxy implements AuthCallbacks {

    private final IBinder binder;

    public AuthCallbacksProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
