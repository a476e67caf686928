// Stand-in for the session recorder SDK's pair of a root view and the window (Window or PopupWindow) it belongs to.
package app.core;

import android.view.View;

public final class ViewWindowPair {

    public final View view;
    public final Object window;

    public ViewWindowPair(View view, Object window) {
        this.view = view;
        this.window = window;
    }
}
