// Stand-in for a Firebase Auth service request parcel (transaction 109): the fields AuthServiceStub reads, read back in order.
package auth.rpc;

import android.os.Parcelable;

public final class ProfileRequest {
    public String uid;
    public String displayName;

    public static final Parcelable.Creator<ProfileRequest> CREATOR = ParcelHelper.creator(ProfileRequest.class, in -> {
        ProfileRequest request = new ProfileRequest();
        request.uid = in.readString();
        request.displayName = in.readString();
        return request;
    });
}
