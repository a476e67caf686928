// Stand-in for Firebase Auth's profile update request to the backend.
package auth.rpc;

public final class UpdateParams {

    public final String idToken;
    public final String uid;
    public final String providerId;
    public final String tenantId;
    public final String languageCode;
    public SessionExpiry expiry;

    public UpdateParams(String idToken, String uid, String providerId, String tenantId, String languageCode) {
        this.idToken = idToken;
        this.uid = uid;
        this.providerId = providerId;
        this.tenantId = tenantId;
        this.languageCode = languageCode;
    }
}
