/*
 * Turns the degree readings of Android's OrientationEventListener into ScreenOrientation buckets
 * and passes each one to the subclass through onRotation. Readings below zero return early. Every
 * other reading triggers onRotation, even when the bucket has not changed.
 */
package app.core;

import android.content.Context;
import android.view.OrientationEventListener;
import kotlin.jvm.internal.Intrinsics;

public abstract class DeviceOrientationListener extends OrientationEventListener {

    public abstract void onRotation(ScreenOrientation screenOrientation);

    public DeviceOrientationListener(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void onOrientationChanged(int i) {
        int inPortraitRange;
        int inLandscape270Range;
        int inUpsideDownRange;
        int inLandscape90Range;
        // Negative angles, such as the unknown-orientation value, produce no callback at all.
        if (i < 0) {
            return;
        }

        // PORTRAIT is the default for 0–45, 136–225 and 316 upward; e.g. 350 stays PORTRAIT, 300
        // falls in 226–315 and becomes LANDSCAPE_90, and 90 becomes LANDSCAPE_270.
        ScreenOrientation orientation = ScreenOrientation.PORTRAIT;
        if ((i >= 0) && (i < 46)) {
            inPortraitRange = 1;
        } else {
            inPortraitRange = 0;
        }

        if (inPortraitRange == 0) {
            if ((46 <= i) && (i < 136)) {
                inLandscape270Range = 1;
            } else {
                inLandscape270Range = 0;
            }

            if (inLandscape270Range != 0) {
                orientation = ScreenOrientation.LANDSCAPE_270;
            } else {
                if ((136 <= i) && (i < 226)) {
                    inUpsideDownRange = 1;
                } else {
                    inUpsideDownRange = 0;
                }

                // upside-down angles keep PORTRAIT
                if (inUpsideDownRange == 0) {
                    if ((226 <= i) && (i < 316)) {
                        inLandscape90Range = 1;
                    } else {
                        inLandscape90Range = 0;
                    }

                    if (inLandscape90Range != 0) {
                        orientation = ScreenOrientation.LANDSCAPE_90;
                    }
                }
            }
        }

        this.onRotation(orientation);
    }
}
