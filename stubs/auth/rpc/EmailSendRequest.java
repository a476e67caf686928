// Stand-in for a Firebase Auth service request parcel (transaction 126): the fields AuthServiceStub reads, read back in order.
package auth.rpc;

import android.os.Parcelable;
import auth.rpc.model.ActionSettings;

public final class EmailSendRequest {
    public String uid;
    public ActionSettings options;

    public static final Parcelable.Creator<EmailSendRequest> CREATOR = ParcelHelper.creator(EmailSendRequest.class, in -> {
        EmailSendRequest request = new EmailSendRequest();
        request.uid = in.readString();
        request.options = ActionSettings.read(in);
        return request;
    });
}
