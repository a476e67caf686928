// Stand-in for Firebase Auth's callback for a call that answers nothing but success or failure.
package auth.rpc;

public final class SimpleCallback {

    public final CallbackWrapper callback;

    public SimpleCallback(CallbackWrapper callback) {
        this.callback = callback;
    }
}
