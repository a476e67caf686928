// Stand-in for a Firebase Auth service request parcel (transaction 123): the fields AuthServiceStub reads, read back in order.
package auth.rpc;

import android.os.Parcelable;

public final class EnrollRequest {
    public static final Parcelable.Creator<EnrollRequest> CREATOR = ParcelHelper.creator(EnrollRequest.class, in -> new EnrollRequest());
}
