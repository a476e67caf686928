package app.paint;

import app.util.CoreUtils;
import app.util.ReflectionUtils;
import nodes.NodeTypes.Snapshot.Layer.SnapshotNode.ViewRole;
import resolvers.FragmentTypeResolver;

public final class MapFragmentResolver implements FragmentTypeResolver {
    /**
     * The class is looked up by name, so this compiles and runs without the Maps library on the
     * classpath.
     */
    public static final uj.b_2<?> mapFragmentClass =
            ReflectionUtils.classForName("com.google.android.gms.maps.SupportMapFragment");

    @Override
    public final ViewRole resolveType(uj.b_2<? extends Object> cls) {
        // When the lookup found nothing, no class resolves to MAP.
        if (mapFragmentClass != null && CoreUtils.findSupertype(mapFragmentClass, cls) != null) {
            return ViewRole.MAP;
        }
        // Null means this resolver does not recognise the class.
        return null;
    }

}
