// Stand-in for a Firebase Auth service request parcel (transaction 112): the fields AuthServiceStub reads, read back in order.
package auth.rpc;

import android.os.Parcelable;

public final class UnenrollRequest {
    public static final Parcelable.Creator<UnenrollRequest> CREATOR = ParcelHelper.creator(UnenrollRequest.class, in -> new UnenrollRequest());
}
