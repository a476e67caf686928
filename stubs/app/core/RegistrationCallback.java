// Stand-in for the session recorder SDK's window registration: registers the recorder's callbacks on one window and says how it went.
package app.core;

public interface RegistrationCallback {

    enum RegistrationResult {
        CALLBACK_ALREADY_REGISTERED,
        CALLBACK_REGISTERED,
        CALLBACK_REGISTER_FAILED,
        CALLBACK_REGISTER_UNSUPPORTED_VIEW
    }

    RegistrationResult register(ActivityWindowSource activitySource, ViewSource viewSource, DefaultBuilder builder);
}
