// Stand-in for Firebase Auth's service implementation: keeps each request it is handed, with its callbacks; sends nothing.
package auth.rpc;

import java.util.ArrayList;
import java.util.List;

/**
 * Each handler appends its request, then its callbacks, to requests, so entries come in pairs;
 * client and sessions start empty.
 */
public class AuthServiceImpl extends AuthServiceStub {

    public static final Clock clock = System::currentTimeMillis;

    public final AuthClient client = new AuthClient();
    public final SessionStore sessions = new SessionStore();
    public final List<Object> requests = new ArrayList<>();

    public interface Clock {
        long now();
    }

    // A session that ends (a timeout) and is not kept across restarts is given a fresh expiry.
    public static boolean needsNewSession(long timeout, boolean persistent) {
        // For example, timeout 3600 without persistence gives true, while timeout 0 gives false.
        return timeout > 0 && !persistent;
    }

    private void keep(Object request, AuthCallbacks callbacks) {
        requests.add(request);
        requests.add(callbacks);
    }

    public void fetchToken(GetTokenRequest request, AuthCallbacks callbacks) {
        keep(request, callbacks);
    }

    public void refreshToken(RefreshRequest request, AuthCallbacks callbacks) {
        keep(request, callbacks);
    }

    public void deleteAccount(DeleteAccountRequest request, AuthCallbacks callbacks) {
        keep(request, callbacks);
    }

    public void multiFactor(MultiFactorRequest request, AuthCallbacks callbacks) {
        keep(request, callbacks);
    }

    public void unenroll(UnenrollRequest request, AuthCallbacks callbacks) {
        keep(request, callbacks);
    }

    public void signInWithPhone(PhoneSignInRequest request, AuthCallbacks callbacks) {
        keep(request, callbacks);
    }

    public void enroll(EnrollRequest request, AuthCallbacks callbacks) {
        keep(request, callbacks);
    }

    public void reauthenticate(ReauthRequest request, AuthCallbacks callbacks) {
        keep(request, callbacks);
    }

    public void verify(VerifyRequest request, AuthCallbacks callbacks) {
        keep(request, callbacks);
    }
}
