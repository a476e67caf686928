package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** Nested panel include held by MainLayoutBinding's variant 4 (no layout inflates it yet). */
public final class PanelBinding implements ViewBinding {
    private final View rootView;

    public PanelBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
