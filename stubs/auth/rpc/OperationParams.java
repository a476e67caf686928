// Stand-in for Firebase Auth's out-of-band email operation request (request type, user, email, settings, locale).
package auth.rpc;

import auth.rpc.model.ActionSettings;

public final class OperationParams {

    public final int requestType;
    public String uid;
    public String email;
    public String idToken;
    public ActionSettings options;
    public String locale;

    public OperationParams(int requestType) {
        this.requestType = requestType;
    }

    public OperationParams(ActionSettings options, String idToken, String email) {
        this(options.requestType);
        this.options = options;
        this.idToken = idToken;
        this.email = email;
    }
}
