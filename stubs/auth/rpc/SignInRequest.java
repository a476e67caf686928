// Stand-in for a Firebase Auth service request parcel (transaction 102): the fields AuthServiceStub reads, read back in order.
package auth.rpc;

import android.os.Parcelable;

public final class SignInRequest {
    public String email;
    public String password;

    public static final Parcelable.Creator<SignInRequest> CREATOR = ParcelHelper.creator(SignInRequest.class, in -> {
        SignInRequest request = new SignInRequest();
        request.email = in.readString();
        request.password = in.readString();
        return request;
    });
}
