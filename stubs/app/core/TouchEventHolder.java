// Stand-in for the name under which TouchTrackingWindowCallback builds the recorder's gesture listener; the listener itself is GestureEventListener.
package app.core;

import android.view.View;
import java.lang.ref.WeakReference;

public final class TouchEventHolder extends GestureEventListener {

    public TouchEventHolder(WeakReference<View> rootView, WindowCallbacks.TouchCallback eventSink, WindowCallbacks.GestureBridge gestureBridge) {
        super(rootView, eventSink, gestureBridge);
    }
}
