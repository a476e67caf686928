// Stand-in for a Firebase Auth service request parcel (transaction 127): the fields AuthServiceStub reads, read back in order.
package auth.rpc;

import android.os.Parcelable;

public final class PasswordChangeRequest {
    public String password;

    public static final Parcelable.Creator<PasswordChangeRequest> CREATOR = ParcelHelper.creator(PasswordChangeRequest.class, in -> {
        PasswordChangeRequest request = new PasswordChangeRequest();
        request.password = in.readString();
        return request;
    });
}
