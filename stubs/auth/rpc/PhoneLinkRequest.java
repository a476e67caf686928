// Stand-in for a Firebase Auth service request parcel (transaction 121): the fields AuthServiceStub reads, read back in order.
package auth.rpc;

import android.os.Parcelable;

public final class PhoneLinkRequest {
    public String phone;
    public String verificationId;
    public String code;

    public static final Parcelable.Creator<PhoneLinkRequest> CREATOR = ParcelHelper.creator(PhoneLinkRequest.class, in -> {
        PhoneLinkRequest request = new PhoneLinkRequest();
        request.phone = in.readString();
        request.verificationId = in.readString();
        request.code = in.readString();
        return request;
    });
}
