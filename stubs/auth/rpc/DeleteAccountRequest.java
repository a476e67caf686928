// Stand-in for a Firebase Auth service request parcel (transaction 108): the fields AuthServiceStub reads, read back in order.
package auth.rpc;

import android.os.Parcelable;

public final class DeleteAccountRequest {
    public static final Parcelable.Creator<DeleteAccountRequest> CREATOR = ParcelHelper.creator(DeleteAccountRequest.class, in -> new DeleteAccountRequest());
}
