/*
 * Wraps one Bitmap frame in a value type whose equality, hash and text form all come from that
 * bitmap.
 */
package app.core;

import android.graphics.Bitmap;

public final class FrameBundle {
    public final Bitmap frame;

    public FrameBundle(Bitmap bitmap) {
        this.frame = bitmap;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FrameBundle)) {
            return false;
        }
        // Two bundles are equal when their frames are equal by Bitmap.equals, in line with
        // hashCode below.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.frame, ((FrameBundle) obj).frame);
    }

    public int hashCode() {
        return this.frame.hashCode();
    }

    public String toString() {
        return new StringBuilder().append("FrameBundle(frame=").append(this.frame).append(')').toString();
    }
}
