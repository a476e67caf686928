// Stand-in for a Firebase Auth service request parcel (transaction 117): the fields AuthServiceStub reads, read back in order.
package auth.rpc;

import android.os.Parcelable;

public final class ProviderUnlinkRequest {
    public String providerId;

    public static final Parcelable.Creator<ProviderUnlinkRequest> CREATOR = ParcelHelper.creator(ProviderUnlinkRequest.class, in -> {
        ProviderUnlinkRequest request = new ProviderUnlinkRequest();
        request.providerId = in.readString();
        return request;
    });
}
