// Stand-in for Firebase Auth's callbacks interface, through which the service answers its caller.
package auth.rpc;

import android.os.IInterface;

public interface AuthCallbacks extends IInterface {
}
