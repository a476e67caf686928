// Stand-in for Firebase Auth's backend request of up to three strings, one class for several calls (sign-up, user info, phone link).
package auth.rpc;

public final class PhoneAuthParams {

    public final String first;
    public final String second;
    public final String third;
    public final int kind;

    public PhoneAuthParams(String first, String second, String third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    public PhoneAuthParams(String first, String second) {
        this(first, second, null, 0);
    }
}
