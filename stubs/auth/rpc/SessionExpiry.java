// Stand-in for Firebase Auth's session expiry: the time it starts from and its kind.
package auth.rpc;

public final class SessionExpiry {

    public final long startTime;
    public final int kind;

    public SessionExpiry(long startTime, int kind) {
        this.startTime = startTime;
        this.kind = kind;
    }
}
