// Stand-in for Firebase Auth's provider assertion request to the backend.
package auth.rpc;

public final class ProviderAssertionParams {

    public final String idToken;
    public final String providerId;
    public final String token;
    public final String tenantId;

    public ProviderAssertionParams(String idToken, String providerId, String token, String tenantId) {
        this.idToken = idToken;
        this.providerId = providerId;
        this.token = token;
        this.tenantId = tenantId;
    }
}
