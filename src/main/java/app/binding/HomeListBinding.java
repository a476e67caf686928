/*
 * Plain view-binding holder for the home list screen. It keeps the root ConstraintLayout, the
 * action button icon, the dashboard area, the RecyclerView and the retry button as fields, and
 * getRoot returns that root. Only these five constructor arguments are stored, so the header's
 * MainLayoutBinding and the progress bar cannot be reached from an instance.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class HomeListBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ImageView actionButtonIcon;

    public final RelativeLayout dashboardContent;

    public final RecyclerView homeRecyclerView;

    public final Button retryButton;

    public HomeListBinding(
            ConstraintLayout rootView,
            CardView actionButtonCard,
            ImageView actionButtonIcon,
            ConstraintLayout bannerRoot,
            ProgressBar sectionProgressBar,
            RelativeLayout dashboardContent,
            RecyclerView homeRecyclerView,
            NestedScrollView homeScrollView,
            Button retryButton,
            MainLayoutBinding includeHomeHeader
    ) {
        this.rootView = rootView;
        this.actionButtonIcon = actionButtonIcon;
        this.dashboardContent = dashboardContent;
        this.homeRecyclerView = homeRecyclerView;
        this.retryButton = retryButton;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns exactly the ConstraintLayout passed in as rootView, with no per-variant switch.
        return rootView;
    }

}
