// Stand-in for a Firebase Auth service request parcel (transaction 128): the fields AuthServiceStub reads, read back in order.
package auth.rpc;

import android.os.Parcelable;
import auth.rpc.model.ActionSettings;

public final class ActionCodeRequest {
    public String email;
    public ActionSettings options;
    public String locale;

    public static final Parcelable.Creator<ActionCodeRequest> CREATOR = ParcelHelper.creator(ActionCodeRequest.class, in -> {
        ActionCodeRequest request = new ActionCodeRequest();
        request.email = in.readString();
        request.options = ActionSettings.read(in);
        request.locale = in.readString();
        return request;
    });
}
