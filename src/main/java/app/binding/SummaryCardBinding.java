package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class SummaryCardBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ImageView summaryIcon;

    public final ImageSection summaryTxt;

    /**
     * summaryBox is accepted but not stored. Only rootView, summaryIcon and summaryTxt can be
     * reached from this binding.
     */
    public SummaryCardBinding(ConstraintLayout rootView, ConstraintLayout summaryBox, ImageView summaryIcon, ImageSection summaryTxt) {
        this.rootView = rootView;
        this.summaryIcon = summaryIcon;
        this.summaryTxt = summaryTxt;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

}
