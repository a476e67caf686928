/*
 * Formats a Path's bounds, computed into one shared RectF that every call overwrites.
 */
package app.paint;

import android.graphics.Path;
import android.graphics.RectF;

public final class PathBoundsUtilsKt {
    public static final RectF scratchBounds = new RectF();

    public static final String describePathBounds(Path path) {
        RectF bounds = scratchBounds;
        path.computeBounds(bounds, false);
        return "Path(bounds: " + bounds + ")";
    }
}
