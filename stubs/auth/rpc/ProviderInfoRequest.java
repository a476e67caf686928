// Stand-in for a Firebase Auth service request parcel (transaction 131): the fields AuthServiceStub reads, read back in order.
package auth.rpc;

import android.os.Parcelable;

public final class ProviderInfoRequest {
    public String providerId;
    public String idToken;

    public static final Parcelable.Creator<ProviderInfoRequest> CREATOR = ParcelHelper.creator(ProviderInfoRequest.class, in -> {
        ProviderInfoRequest request = new ProviderInfoRequest();
        request.providerId = in.readString();
        request.idToken = in.readString();
        return request;
    });
}
