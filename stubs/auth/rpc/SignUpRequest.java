// Stand-in for a Firebase Auth service request parcel (transaction 107): the fields AuthServiceStub reads, read back in order.
package auth.rpc;

import android.os.Parcelable;

public final class SignUpRequest {
    public String email;
    public String password;
    public String tenantId;

    public static final Parcelable.Creator<SignUpRequest> CREATOR = ParcelHelper.creator(SignUpRequest.class, in -> {
        SignUpRequest request = new SignUpRequest();
        request.email = in.readString();
        request.password = in.readString();
        request.tenantId = in.readString();
        return request;
    });
}
