// Stand-in for Firebase Auth's email action settings: the request type they ask for.
package auth.rpc.model;

import android.os.Parcel;

public final class ActionSettings {

    public int requestType;

    public static ActionSettings read(Parcel in) {
        ActionSettings settings = new ActionSettings();
        settings.requestType = in.readInt();
        return settings;
    }
}
