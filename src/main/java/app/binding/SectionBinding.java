package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** Nested section include held by MainLayoutBinding's variant 4 (no layout inflates it yet). */
public final class SectionBinding implements ViewBinding {
    private final View rootView;

    public SectionBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
