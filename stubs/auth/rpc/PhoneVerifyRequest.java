// Stand-in for a Firebase Auth service request parcel (transaction 119): the fields AuthServiceStub reads, read back in order.
package auth.rpc;

import android.os.Parcelable;

public final class PhoneVerifyRequest {
    public String verificationId;
    public String code;

    public static final Parcelable.Creator<PhoneVerifyRequest> CREATOR = ParcelHelper.creator(PhoneVerifyRequest.class, in -> {
        PhoneVerifyRequest request = new PhoneVerifyRequest();
        request.verificationId = in.readString();
        request.code = in.readString();
        return request;
    });
}
