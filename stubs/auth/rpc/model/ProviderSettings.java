// Stand-in for Firebase Auth's provider settings of a password-reset request: the continue URL.
package auth.rpc.model;

import android.os.Parcel;

public final class ProviderSettings {

    public String url;

    public static ProviderSettings read(Parcel in) {
        ProviderSettings settings = new ProviderSettings();
        settings.url = in.readString();
        return settings;
    }
}
