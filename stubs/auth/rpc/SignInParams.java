// Stand-in for Firebase Auth's email sign-in request to the backend.
package auth.rpc;

public final class SignInParams {

    public final String email;
    public final String password;
    public final int kind;

    public SignInParams(String email, String password, int kind) {
        this.email = email;
        this.password = password;
        this.kind = kind;
    }
}
