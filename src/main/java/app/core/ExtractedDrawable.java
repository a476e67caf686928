/*
 * Pairs a Drawable with a flag saying whether it came from an ImageView, as an immutable value
 * whose equality, hash and text all use both fields.
 */
package app.core;

import android.graphics.drawable.Drawable;
import kotlin.jvm.internal.Intrinsics;

public final class ExtractedDrawable {
    
    public final Drawable drawable;
    
    public final boolean isImageViewDrawable;

    public ExtractedDrawable(Drawable drawable) {
        this(drawable, false);
    }

    public ExtractedDrawable(Drawable drawable, boolean isImageViewDrawable) {
        this.drawable = drawable;
        this.isImageViewDrawable = isImageViewDrawable;
    }
    
    /**
     * When the mask has the 2 bit set the flag is forced to false, so i = 2 with true still stores
     * false.
     */
    public ExtractedDrawable(Drawable drawable, boolean isImageViewDrawable, int i) {
        if ((i & 2) != 0) {
            isImageViewDrawable = false;
        }
        this.drawable = drawable;
        this.isImageViewDrawable = isImageViewDrawable;
    }
    
    /** An ImageView's image is drawn in front of its background. */
    public boolean isForeground() {
        return this.isImageViewDrawable;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExtractedDrawable)) {
            return false;
        }
        ExtractedDrawable other = (ExtractedDrawable) obj;
        // areEqual compares the drawables even when either is null.
        return Intrinsics.areEqual(this.drawable, other.drawable) && this.isImageViewDrawable == other.isImageViewDrawable;
    }
    
    @Override
    public int hashCode() {
        // Calls drawable.hashCode directly, so it needs a non-null drawable; a true flag adds 1 to
        // drawable hash times 31.
        return (this.drawable.hashCode() * 31) + (this.isImageViewDrawable ? 1 : 0);
    }
    
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ExtractedDrawable(drawable=");
        sb.append(this.drawable);
        sb.append(", isImageViewDrawable=");
        sb.append(this.isImageViewDrawable);
        sb.append(')');
        return sb.toString();
    }
    
}
