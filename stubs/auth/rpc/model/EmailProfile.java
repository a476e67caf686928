// Stand-in for Firebase Auth's user and email pair of an email change request.
package auth.rpc.model;

import android.os.Parcel;

public final class EmailProfile {

    public String uid;
    public String email;

    public static EmailProfile read(Parcel in) {
        EmailProfile profile = new EmailProfile();
        profile.uid = in.readString();
        profile.email = in.readString();
        return profile;
    }
}
