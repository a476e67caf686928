// Stand-in for Firebase Auth's provider verification request to the backend.
package auth.rpc.support;

public final class ProviderParams {

    public final String idToken;
    public final String providerId;
    public final String token;

    public ProviderParams(String idToken, String providerId, String token) {
        this.idToken = idToken;
        this.providerId = providerId;
        this.token = token;
    }
}
