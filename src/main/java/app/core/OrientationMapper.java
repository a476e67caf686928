/*
 * Maps a Rotation to portrait or landscape by ordinal position: positions 0 and 2 give portrait,
 * and 1 and 3 give landscape.
 */
package app.core;

import kotlin.NoWhenBranchMatchedException;

public final class OrientationMapper {
    public static final Orientation toOrientation(Rotation rotation) {
        int ordinal = rotation.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        // Any other ordinal throws, so a new Rotation constant needs its own
                        // branch here.
                        throw new NoWhenBranchMatchedException();
                    }
                    return Orientation.LANDSCAPE;
                }
                return Orientation.PORTRAIT;
            }
            return Orientation.LANDSCAPE;
        }
        return Orientation.PORTRAIT;
    }
}
