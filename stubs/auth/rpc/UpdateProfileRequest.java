// Stand-in for a Firebase Auth service request parcel (transaction 130): the fields AuthServiceStub reads, read back in order.
package auth.rpc;

import android.os.Parcelable;

public final class UpdateProfileRequest {
    public String uid;
    public boolean force;
    public long timeout;
    public boolean persist;
    public String idToken;
    public String providerId;
    public String tenantId;
    public String languageCode;

    public static final Parcelable.Creator<UpdateProfileRequest> CREATOR = ParcelHelper.creator(UpdateProfileRequest.class, in -> {
        UpdateProfileRequest request = new UpdateProfileRequest();
        request.uid = in.readString();
        request.force = in.readInt() != 0;
        request.timeout = in.readLong();
        request.persist = in.readInt() != 0;
        request.idToken = in.readString();
        request.providerId = in.readString();
        request.tenantId = in.readString();
        request.languageCode = in.readString();
        return request;
    });
}
