// Stand-in for the session recorder SDK's reflection over the window manager: the global window manager, its root view impls and each root's view. Failures throw; the caller catches them.
package app.core;

import android.app.Activity;
import java.lang.reflect.Field;
import java.util.List;

public final class ReflectionHelper {

    public static Object getGlobal(Activity activity) throws ReflectiveOperationException {
        return Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
    }

    public static Object[] getRoots(Object global) throws ReflectiveOperationException {
        Field field = global.getClass().getDeclaredField("mRoots");
        field.setAccessible(true);
        Object roots = field.get(global);
        return roots instanceof List ? ((List<?>) roots).toArray() : (Object[]) roots;
    }

    public static Object getView(Object root) throws ReflectiveOperationException {
        return root.getClass().getMethod("getView").invoke(root);
    }
}
