// Stand-in for Firebase Auth's adapter from a backend answer to a callback, one class for several calls (kind).
package auth.rpc;

public final class CallbackAdapter {

    public final Object callback;
    public final int kind;

    public CallbackAdapter(Object callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }
}
