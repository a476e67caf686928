// Stand-in for a Firebase Auth service request parcel (transaction 106): the fields AuthServiceStub reads, read back in order.
package auth.rpc;

import android.os.Parcelable;

public final class ProviderReauthRequest {
    public String token;
    public String providerId;

    public static final Parcelable.Creator<ProviderReauthRequest> CREATOR = ParcelHelper.creator(ProviderReauthRequest.class, in -> {
        ProviderReauthRequest request = new ProviderReauthRequest();
        request.token = in.readString();
        request.providerId = in.readString();
        return request;
    });
}
