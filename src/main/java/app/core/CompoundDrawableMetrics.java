/*
 * Value object that pairs a gravity int with a Rect, and builds equality, hashing and text from
 * both fields.
 */
package app.core;

import android.graphics.Rect;

import java.util.Objects;

public final class CompoundDrawableMetrics {

    public final int gravity;

    public final Rect compoundRect;

    public CompoundDrawableMetrics(int gravity, Rect compoundRect) {
        this.gravity = gravity;
        this.compoundRect = compoundRect;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CompoundDrawableMetrics)) {
            return false;
        }
        CompoundDrawableMetrics compoundDrawableMetrics = (CompoundDrawableMetrics) other;
        // Objects.equals compares the rects with Rect.equals, and two null rects count as equal.
        return this.gravity == compoundDrawableMetrics.gravity && Objects.equals(this.compoundRect, compoundDrawableMetrics.compoundRect);
    }

    @Override
    public int hashCode() {
        // The hash is the rect's hash plus gravity times 31, so gravity 3 adds 93. A null
        // compoundRect throws NullPointerException here.
        return this.compoundRect.hashCode() + (this.gravity * 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder().append("CompoundDrawableMetrics(gravity=");
        builder.append(this.gravity);
        builder.append(", compoundRect=");
        // The Rect's own toString supplies its coordinates.
        builder.append(this.compoundRect);
        builder.append(')');
        return builder.toString();
    }
}
