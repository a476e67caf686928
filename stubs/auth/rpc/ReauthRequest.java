// Stand-in for a Firebase Auth service request parcel (transaction 124): the fields AuthServiceStub reads, read back in order.
package auth.rpc;

import android.os.Parcelable;

public final class ReauthRequest {
    public static final Parcelable.Creator<ReauthRequest> CREATOR = ParcelHelper.creator(ReauthRequest.class, in -> new ReauthRequest());
}
