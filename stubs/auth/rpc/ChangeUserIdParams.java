// Stand-in for Firebase Auth's email change request to the backend.
package auth.rpc;

/**
 * expiry stays null until a caller assigns it after construction.
 */
public final class ChangeUserIdParams {

    public final String idToken;
    public final String uid;
    public final String email;
    public final String providerId;
    public final String tenantId;
    public final String languageCode;
    public SessionExpiry expiry;

    public ChangeUserIdParams(String idToken, String uid, String email, String providerId, String tenantId, String languageCode) {
        this.idToken = idToken;
        this.uid = uid;
        this.email = email;
        this.providerId = providerId;
        this.tenantId = tenantId;
        this.languageCode = languageCode;
    }
}
