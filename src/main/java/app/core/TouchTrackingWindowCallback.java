/*
 * Wraps a window callback so that each touch event reaches a gesture detector before being passed
 * on, and cleans up on detach. The detector is built around a weakly held view and the given touch
 * and gesture callbacks. On detach it resets the detector. On API 24 and later it also removes,
 * and unregisters, any frame-metrics listener stored for the window in WindowMetricsRegistry. The
 * window is held weakly, so window steps are skipped once it is gone.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import androidx.appcompat.view.WindowCallbackWrapper;

import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.WeakHashMap;

public final class TouchTrackingWindowCallback extends WindowCallbackWrapper {

    public final TouchGestureDetector touchTracker;
    public final WindowCallbacks.MetricsBuilder metricsCallback;
    public final WeakReference<Window> windowRef;

    public TouchTrackingWindowCallback(Context context, Window.Callback callback, WindowCallbacks.TouchCallback touchCallback, WindowCallbacks.GestureBridge gestureBridge, WindowCallbacks.MetricsBuilder metricsCallback, WeakReference<Window> windowRef, WeakReference<View> weakReference) {
        super(callback);
        this.metricsCallback = metricsCallback;
        this.windowRef = windowRef;
        this.touchTracker = new TouchGestureDetector(context, new TouchEventHolder(weakReference, touchCallback, gestureBridge));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Detector exceptions are swallowed so the event still reaches the wrapped callback, whose
        // result is returned.
        try {
            this.touchTracker.onTouchEvent(event);
        } catch (Exception ignored) {
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onAttachedToWindow() {
        Window window = this.windowRef.get();
        if (window != null) {
            // Only checks that metricsCallback is non-null; attach does no other work of its own.
            Objects.requireNonNull(this.metricsCallback);
        }
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        // Reset comes first so no gesture state carries over to a later attach.
        this.touchTracker.reset();
        Window window = this.windowRef.get();
        if (window != null) {
            // The cast throws ClassCastException unless the builder is a DefaultBuilder.
            Objects.requireNonNull((DefaultBuilder) this.metricsCallback);
            // frame metrics listeners exist from API 24 on
            if (Build.VERSION.SDK_INT >= 24) {
                WeakHashMap<Window, Window.OnFrameMetricsAvailableListener> weakHashMap = WindowMetricsRegistry.listeners;
                // The registry map may be null; removing the entry means it is not found again on
                // a later detach.
                Window.OnFrameMetricsAvailableListener remove = weakHashMap != null ? weakHashMap.remove(window) : null;
                if (remove != null) {
                    try {
                        // Failures while unregistering are ignored, and the map entry is already
                        // gone either way.
                        window.removeOnFrameMetricsAvailableListener(remove);
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        // The wrapped callback is told last, after cleanup.
        super.onDetachedFromWindow();
    }
}
