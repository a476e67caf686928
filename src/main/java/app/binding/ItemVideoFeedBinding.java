/*
 * Holds one video feed row's views as public final fields, all set once by the constructor.
 * Nothing here looks views up, so whoever builds the binding must supply every view, and getRoot
 * exposes container as the row's root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quameno.framework.util.FacebookPlayer;

/**
 * The video feed row (item_video_feed), typed: PlayerCardBinding's second layout under the same
 * field names, which FeedListAdapter and VideoViewHolder read.
 */
public final class ItemVideoFeedBinding implements ViewBinding {
    /**
     * This is the view getRoot returns. It is kept apart from rootPanel, which is a second
     * ConstraintLayout stored in its own field.
     */
    public final ConstraintLayout container;
    public final ConstraintLayout rootPanel;
    public final TextView titleText;
    public final ProgressBar progressBar;
    public final LinearLayout infoRow;
    public final TextView captionText;
    public final TextView durationText;
    /**
     * Typed as ImageSection, a class from this same package since it needs no import, unlike the
     * platform widgets in the other fields.
     */
    public final ImageSection headerSection;
    public final ImageView imageSection;
    public final TextView statusText;
    public final TextView playerSection;
    public final FacebookPlayer footerSection;
    public final RelativeLayout contentSection;
    public final ImageView buttonSection;

    /**
     * Each argument is stored as given, in field order, with no null check. A missing view
     * therefore only shows up when a caller reads that field.
     */
    public ItemVideoFeedBinding(ConstraintLayout container, ConstraintLayout rootPanel,
            TextView titleText, ProgressBar progressBar, LinearLayout infoRow, TextView captionText,
            TextView durationText, ImageSection headerSection, ImageView imageSection,
            TextView statusText, TextView playerSection, FacebookPlayer footerSection,
            RelativeLayout contentSection, ImageView buttonSection) {
        this.container = container;
        this.rootPanel = rootPanel;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.infoRow = infoRow;
        this.captionText = captionText;
        this.durationText = durationText;
        this.headerSection = headerSection;
        this.imageSection = imageSection;
        this.statusText = statusText;
        this.playerSection = playerSection;
        this.footerSection = footerSection;
        this.contentSection = contentSection;
        this.buttonSection = buttonSection;
    }

    /**
     * Any code holding this only as a ViewBinding sees container as the row's root, never
     * rootPanel.
     */
    @Override
    public View getRoot() {
        return container;
    }
}
