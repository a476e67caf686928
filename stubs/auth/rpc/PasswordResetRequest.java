// Stand-in for a Firebase Auth service request parcel (transaction 104): the fields AuthServiceStub reads, read back in order.
package auth.rpc;

import android.os.Parcelable;
import auth.rpc.model.ProviderSettings;

public final class PasswordResetRequest {
    public String email;
    public ProviderSettings settings;

    public static final Parcelable.Creator<PasswordResetRequest> CREATOR = ParcelHelper.creator(PasswordResetRequest.class, in -> {
        PasswordResetRequest request = new PasswordResetRequest();
        request.email = in.readString();
        request.settings = ProviderSettings.read(in);
        return request;
    });
}
