// Stand-in for a Firebase Auth service request parcel (transaction 120): the fields AuthServiceStub reads, read back in order.
package auth.rpc;

import android.os.Parcelable;

public final class RecaptchaRequest {
    public String token;
    public String action;

    public static final Parcelable.Creator<RecaptchaRequest> CREATOR = ParcelHelper.creator(RecaptchaRequest.class, in -> {
        RecaptchaRequest request = new RecaptchaRequest();
        request.token = in.readString();
        request.action = in.readString();
        return request;
    });
}
