// Stand-in for a Firebase Auth service request parcel (transaction 101): the fields AuthServiceStub reads, read back in order.
package auth.rpc;

import android.os.Parcelable;

public final class GetTokenRequest {
    public static final Parcelable.Creator<GetTokenRequest> CREATOR = ParcelHelper.creator(GetTokenRequest.class, in -> new GetTokenRequest());
}
