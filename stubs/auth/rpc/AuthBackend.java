// Stand-in for Firebase Auth's backend calls: keeps each request with its callback; sends nothing.
package auth.rpc;

import auth.rpc.lookup.LookupParams;
import auth.rpc.support.ProviderParams;
import java.util.ArrayList;
import java.util.List;

/**
 * Each call appends its request and then its callback to requests, so entries come in pairs;
 * verifyProvider keeps neither its context nor any call name.
 */
public final class AuthBackend {

    public final List<Object> requests = new ArrayList<>();

    private void keep(Object request, Object callback) {
        requests.add(request);
        requests.add(callback);
    }

    public void signIn(SignInParams params, ResultListener callback) {
        keep(params, callback);
    }

    public void createUser(PhoneAuthParams params, ResultListener callback) {
        keep(params, callback);
    }

    public void getUserInfo(PhoneAuthParams params, CallbackAdapter callback) {
        keep(params, callback);
    }

    public void linkWithPhone(PhoneAuthParams params, CallbackAdapter callback) {
        keep(params, callback);
    }

    public void lookUp(LookupParams params, CallbackAdapter callback) {
        keep(params, callback);
    }

    public void signInWithCredential(UserCredential credential, CallbackAdapter callback) {
        keep(credential, callback);
    }

    public void changePassword(String password, SimpleCallback callback) {
        keep(password, callback);
    }

    public void performOperation(OperationParams params, CallbackAdapter callback) {
        keep(params, callback);
    }

    public void updateProfile(UpdateParams params, CallbackAdapter callback) {
        keep(params, callback);
    }

    public void changeEmail(ChangeUserIdParams params, CallbackAdapter callback) {
        keep(params, callback);
    }

    public void verifyProvider(Object context, ProviderParams params, ResultListener callback) {
        keep(params, callback);
    }
}
