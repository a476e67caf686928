// Stand-in for a Firebase Auth service request parcel (transaction 111): the fields AuthServiceStub reads, read back in order.
package auth.rpc;

import android.os.Parcelable;

public final class MultiFactorRequest {
    public static final Parcelable.Creator<MultiFactorRequest> CREATOR = ParcelHelper.creator(MultiFactorRequest.class, in -> new MultiFactorRequest());
}
