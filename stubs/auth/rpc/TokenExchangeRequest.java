// Stand-in for a Firebase Auth service request parcel (transaction 122): the fields AuthServiceStub reads, read back in order.
package auth.rpc;

import android.os.Parcelable;

public final class TokenExchangeRequest {
    public UserCredential credential;

    public static final Parcelable.Creator<TokenExchangeRequest> CREATOR = ParcelHelper.creator(TokenExchangeRequest.class, in -> {
        TokenExchangeRequest request = new TokenExchangeRequest();
        request.credential = UserCredential.read(in);
        return request;
    });
}
