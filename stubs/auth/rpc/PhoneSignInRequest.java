// Stand-in for a Firebase Auth service request parcel (transaction 116): the fields AuthServiceStub reads, read back in order.
package auth.rpc;

import android.os.Parcelable;

public final class PhoneSignInRequest {
    public static final Parcelable.Creator<PhoneSignInRequest> CREATOR = ParcelHelper.creator(PhoneSignInRequest.class, in -> new PhoneSignInRequest());
}
