// Stand-in for a Firebase Auth service request parcel (transaction 113): the fields AuthServiceStub reads, read back in order.
package auth.rpc;

import android.os.Parcelable;

public final class TokenRequest {
    public String token;

    public static final Parcelable.Creator<TokenRequest> CREATOR = ParcelHelper.creator(TokenRequest.class, in -> {
        TokenRequest request = new TokenRequest();
        request.token = in.readString();
        return request;
    });
}
