// Stand-in for a Firebase Auth service request parcel (transaction 129): the fields AuthServiceStub reads, read back in order.
package auth.rpc;

import android.os.Parcelable;

public final class VerifyRequest {
    public static final Parcelable.Creator<VerifyRequest> CREATOR = ParcelHelper.creator(VerifyRequest.class, in -> new VerifyRequest());
}
