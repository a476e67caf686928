// Stand-in for a Firebase Auth service request parcel (transaction 134): the fields AuthServiceStub reads, read back in order.
package auth.rpc;

import android.os.Parcelable;
import auth.rpc.model.ProviderData;

public final class ProviderVerifyRequest {
    public String idToken;
    public ProviderData provider;

    public static final Parcelable.Creator<ProviderVerifyRequest> CREATOR = ParcelHelper.creator(ProviderVerifyRequest.class, in -> {
        ProviderVerifyRequest request = new ProviderVerifyRequest();
        request.idToken = in.readString();
        request.provider = ProviderData.read(in);
        return request;
    });
}
