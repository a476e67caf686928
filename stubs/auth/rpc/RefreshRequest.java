// Stand-in for a Firebase Auth service request parcel (transaction 103): the fields AuthServiceStub reads, read back in order.
package auth.rpc;

import android.os.Parcelable;

public final class RefreshRequest {
    public static final Parcelable.Creator<RefreshRequest> CREATOR = ParcelHelper.creator(RefreshRequest.class, in -> new RefreshRequest());
}
