// Stand-in for Firebase Auth's credential carried by a token exchange request.
package auth.rpc;

import android.os.Parcel;

public final class UserCredential {

    public String uid;
    public boolean force;
    public long timeout;
    public boolean persist;
    public SessionExpiry expiry;

    public static UserCredential read(Parcel in) {
        UserCredential credential = new UserCredential();
        credential.uid = in.readString();
        credential.force = in.readInt() != 0;
        credential.timeout = in.readLong();
        credential.persist = in.readInt() != 0;
        return credential;
    }
}
