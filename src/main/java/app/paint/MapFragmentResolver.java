/*
 * Tags a view class with the map role when it is a subclass of the Google Maps SupportMapFragment
 * class, which is looked up by name once when this class loads; any other class gets null.
 */
package app.paint;

import app.util.ReflectionUtils;
import app.snapshot.model.Snapshot.Tree.Nodes.SnapshotNode.ViewRole;
import app.match.ViewMatcher;
import kotlin.reflect.KClass;
import kotlin.reflect.full.KClasses;

public final class MapFragmentResolver implements ViewMatcher {
    public static final KClass<?> mapFragmentClass =
            ReflectionUtils.classForName("com.google.android.gms.maps.SupportMapFragment");

    @Override
    public final ViewRole identifyType(KClass<?> cls) {
        // The null check covers a failed lookup, so no class is matched as a map when
        // SupportMapFragment is not available.
        if (mapFragmentClass != null && KClasses.isSubclassOf(cls, mapFragmentClass)) {
            return ViewRole.MAP;
        }
        return null;
    }

}
