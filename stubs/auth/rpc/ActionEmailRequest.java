// Stand-in for a Firebase Auth service request parcel (transaction 135): the fields AuthServiceStub reads, read back in order.
package auth.rpc;

import android.os.Parcelable;
import auth.rpc.model.ActionSettings;

public final class ActionEmailRequest {
    public ActionSettings settings;
    public String email;
    public String idToken;

    public static final Parcelable.Creator<ActionEmailRequest> CREATOR = ParcelHelper.creator(ActionEmailRequest.class, in -> {
        ActionEmailRequest request = new ActionEmailRequest();
        request.settings = ActionSettings.read(in);
        request.email = in.readString();
        request.idToken = in.readString();
        return request;
    });
}
