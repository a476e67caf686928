// Stand-in for a Firebase Auth service request parcel (transaction 115): the fields AuthServiceStub reads, read back in order.
package auth.rpc;

import android.os.Parcelable;

public final class CustomTokenRequest {
    public String customToken;

    public static final Parcelable.Creator<CustomTokenRequest> CREATOR = ParcelHelper.creator(CustomTokenRequest.class, in -> {
        CustomTokenRequest request = new CustomTokenRequest();
        request.customToken = in.readString();
        return request;
    });
}
