// Stand-in for a Firebase Auth service request parcel (transaction 133): the fields AuthServiceStub reads, read back in order.
package auth.rpc;

import android.os.Parcelable;
import auth.rpc.model.EmailProfile;

/**
 * The creator reads fields in declaration order, and each flag arrives as an int where nonzero
 * means true.
 */
public final class ChangeEmailRequest {
    public EmailProfile emailProfile;
    public boolean force;
    public long timeout;
    public boolean persist;
    public String idToken;
    public String providerId;
    public String tenantId;
    public String languageCode;

    public static final Parcelable.Creator<ChangeEmailRequest> CREATOR = ParcelHelper.creator(ChangeEmailRequest.class, in -> {
        ChangeEmailRequest request = new ChangeEmailRequest();
        request.emailProfile = EmailProfile.read(in);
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
