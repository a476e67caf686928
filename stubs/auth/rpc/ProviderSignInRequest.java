// Stand-in for a Firebase Auth service request parcel (transaction 114): the fields AuthServiceStub reads, read back in order.
package auth.rpc;

import android.os.Parcelable;

public final class ProviderSignInRequest {
    public String providerId;
    public String token;

    public static final Parcelable.Creator<ProviderSignInRequest> CREATOR = ParcelHelper.creator(ProviderSignInRequest.class, in -> {
        ProviderSignInRequest request = new ProviderSignInRequest();
        request.providerId = in.readString();
        request.token = in.readString();
        return request;
    });
}
