// Stand-in for the session recorder SDK's view helpers that TouchGestureDetector uses to find the tapped view: the shown views under a point (outermost first), clickability, a view's frame on screen and its selector.
package app.core;

import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.List;

public final class ViewUtils {

    public static List<View> viewsAt(ViewGroup root, int x, int y) {
        List<View> hits = new ArrayList<>();
        collect(root, x, y, hits);
        return hits;
    }

    private static void collect(View view, int x, int y, List<View> hits) {
        if (!view.isShown() || !containsPoint(view, x, y)) {
            return;
        }
        hits.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), x, y, hits);
            }
        }
    }

    public static boolean isClickable(View view) {
        return view.isClickable() || view.isLongClickable();
    }

    public static boolean containsPoint(View view, int x, int y) {
        Frame frame = frameOf(view);
        return x >= frame.left && x < frame.left + frame.width && y >= frame.top && y < frame.top + frame.height;
    }

    public static Frame frameOf(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return new Frame(location[0], location[1], view.getWidth(), view.getHeight());
    }

    public static String selectorOf(View view) {
        String name = view.getClass().getSimpleName();
        if (view.getId() != View.NO_ID) {
            try {
                return name + "#" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException ignored) {
                // an id without a resource name
            }
        }
        return name;
    }
}
