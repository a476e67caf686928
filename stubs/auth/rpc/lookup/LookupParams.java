// Stand-in for Firebase Auth's reCAPTCHA lookup request to the backend.
package auth.rpc.lookup;

public final class LookupParams {

    public String token;
    public String action;
}
