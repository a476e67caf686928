// Stand-in for the session recorder SDK's window finder: reads the field that holds a root view's window, trying each (class name, field name) pair in turn; a null class name matches any root.
package app.core;

import android.view.View;
import java.lang.reflect.Field;
import java.util.List;

public final class ViewWindowFinder {

    public static final ViewWindowFinder INSTANCE = new ViewWindowFinder();

    public Object find(View root, List<String> classNames, List<String> fieldNames, Class<?> type) {
        for (int i = 0; i < classNames.size(); i++) {
            String className = classNames.get(i);
            if (className != null && !className.equals(root.getClass().getName())) {
                continue;
            }
            for (Class<?> c = root.getClass(); c != null; c = c.getSuperclass()) {
                try {
                    Field field = c.getDeclaredField(fieldNames.get(i));
                    field.setAccessible(true);
                    Object value = field.get(root);
                    if (type.isInstance(value)) {
                        return value;
                    }
                    break;
                } catch (NoSuchFieldException e) {
                    // look in the superclass
                } catch (ReflectiveOperationException | RuntimeException e) {
                    break;
                }
            }
        }
        return null;
    }
}
