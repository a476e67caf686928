package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class SummaryCardBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ImageView icon;

    public final ImageSection summary;

    /**
     * summaryBox is accepted but not stored. Only rootView, icon and summary (the share row) can
     * be reached from this binding.
     */
    public SummaryCardBinding(ConstraintLayout rootView, ConstraintLayout summaryBox, ImageView summaryIcon, ImageSection summaryTxt) {
        this.rootView = rootView;
        this.icon = summaryIcon;
        this.summary = summaryTxt;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

}
