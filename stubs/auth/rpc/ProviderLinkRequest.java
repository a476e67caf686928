// Stand-in for a Firebase Auth service request parcel (transaction 105): the fields AuthServiceStub reads, read back in order.
package auth.rpc;

import android.os.Parcelable;

public final class ProviderLinkRequest {
    public String token;
    public String providerId;

    public static final Parcelable.Creator<ProviderLinkRequest> CREATOR = ParcelHelper.creator(ProviderLinkRequest.class, in -> {
        ProviderLinkRequest request = new ProviderLinkRequest();
        request.token = in.readString();
        request.providerId = in.readString();
        return request;
    });
}
