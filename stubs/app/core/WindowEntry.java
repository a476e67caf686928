// Stand-in for the session recorder SDK's registration of one window: wraps a Window's callback in TouchTrackingWindowCallback (once); a PopupWindow is not supported.
package app.core;

import android.view.View;
import android.view.Window;
import android.widget.PopupWindow;
import java.lang.ref.WeakReference;

/**
 * Maps each case to a result: a popup entry gives UNSUPPORTED_VIEW, an already wrapped callback
 * ALREADY_REGISTERED, and a RuntimeException while wrapping REGISTER_FAILED.
 */
public final class WindowEntry implements RegistrationCallback {

    public final Window window;
    public final PopupWindow popupWindow;
    public final View view;

    public WindowEntry(Window window, View view) {
        this.window = window;
        this.popupWindow = null;
        this.view = view;
    }

    public WindowEntry(PopupWindow popupWindow, View view) {
        this.window = null;
        this.popupWindow = popupWindow;
        this.view = view;
    }

    @Override
    public RegistrationResult register(ActivityWindowSource activitySource, ViewSource viewSource, DefaultBuilder builder) {
        if (window == null) {
            return RegistrationResult.CALLBACK_REGISTER_UNSUPPORTED_VIEW;
        }
        Window.Callback callback = window.getCallback();
        if (callback instanceof TouchTrackingWindowCallback) {
            return RegistrationResult.CALLBACK_ALREADY_REGISTERED;
        }
        try {
            window.setCallback(new TouchTrackingWindowCallback(window.getContext(), callback, new DefaultEventSink(), new DefaultGestureBridge(),
                    builder, new WeakReference<>(window), new WeakReference<>(view)));
            return RegistrationResult.CALLBACK_REGISTERED;
        } catch (RuntimeException e) {
            return RegistrationResult.CALLBACK_REGISTER_FAILED;
        }
    }
}
