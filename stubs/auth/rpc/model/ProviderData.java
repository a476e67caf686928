// Stand-in for Firebase Auth's provider id and token of a provider assertion request.
package auth.rpc.model;

import android.os.Parcel;

public final class ProviderData {

    public String providerId;
    public String token;

    public static ProviderData read(Parcel in) {
        ProviderData data = new ProviderData();
        data.providerId = in.readString();
        data.token = in.readString();
        return data;
    }
}
