// Stand-in for a Firebase Auth service request parcel (transaction 132): the fields AuthServiceStub reads, read back in order.
package auth.rpc;

import android.os.Parcelable;
import auth.rpc.model.ProviderData;

public final class ProviderAssertionRequest {
    public String idToken;
    public ProviderData provider;
    public String tenantId;

    public static final Parcelable.Creator<ProviderAssertionRequest> CREATOR = ParcelHelper.creator(ProviderAssertionRequest.class, in -> {
        ProviderAssertionRequest request = new ProviderAssertionRequest();
        request.idToken = in.readString();
        request.provider = ProviderData.read(in);
        request.tenantId = in.readString();
        return request;
    });
}
