/*
 * Holds a player card's views for either of two layouts; which one depends on the constructor that
 * runs, and the choice is recorded in variant. Views that exist in both layouts have typed fields.
 * Slots whose type differs between the layouts are stored as Object, so callers check variant
 * before casting them. getRoot goes through getContainer, which returns container in both
 * variants.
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

public final class PlayerCardBinding implements ViewBinding {

    public final ConstraintLayout container;

    public final TextView captionText;

    public final ConstraintLayout rootPanel;

    public final ProgressBar progressBar;

    public final TextView durationText;

    /**
     * Object because it holds a PairLayoutBinding in variant 0 and a FacebookPlayer in variant 1.
     */
    public final Object footerSection;

    public final TextView statusText;

    /**
     * PrivacyViewBinding in variant 0, RelativeLayout in variant 1.
     */
    public final Object contentSection;

    /**
     * PairLayoutBinding in variant 0, ImageView in variant 1.
     */
    public final Object buttonSection;

    public final LinearLayout infoRow;

    /**
     * ScoreCardsBinding in variant 0, ImageSection in variant 1.
     */
    public final Object headerSection;

    /**
     * ScoreCardsBinding in variant 0, ImageView in variant 1.
     */
    public final Object imageSection;

    /**
     * ScoreCardsBinding in variant 0; in variant 1 it is the TextView passed as titleText1.
     */
    public final Object playerSection;

    public final TextView titleText;

    // Tells which of the two layouts this binding was created for (0 or 1)
    public final int variant;

    /**
     * Layout 0: the five Object slots receive nested bindings, three of them ScoreCardsBinding, so
     * casting a slot to the wrong binding class fails at run time.
     */
    public PlayerCardBinding(ConstraintLayout container, TextView titleText,
            ScoreCardsBinding headerSection, PairLayoutBinding footerSection,
            PrivacyViewBinding contentSection, ScoreCardsBinding imageSection,
            PairLayoutBinding buttonSection, ConstraintLayout rootPanel, LinearLayout infoRow,
            TextView captionText, ProgressBar progressBar, TextView durationText,
            ScoreCardsBinding playerSection, TextView statusText) {
        this.variant = 0;
        this.container = container;
        this.titleText = titleText;
        this.headerSection = headerSection;
        this.footerSection = footerSection;
        this.contentSection = contentSection;
        this.imageSection = imageSection;
        this.buttonSection = buttonSection;
        this.rootPanel = rootPanel;
        this.infoRow = infoRow;
        this.captionText = captionText;
        this.progressBar = progressBar;
        this.durationText = durationText;
        this.playerSection = playerSection;
        this.statusText = statusText;
    }

    /**
     * Layout 1: the same slots receive plain views and a FacebookPlayer. The parameter order
     * differs from the first constructor, with rootPanel second.
     */
    public PlayerCardBinding(ConstraintLayout container, ConstraintLayout rootPanel,
            TextView titleText, ProgressBar progressBar, LinearLayout infoRow, TextView captionText,
            TextView durationText, ImageSection headerSection, ImageView imageSection,
            TextView statusText, TextView titleText1, FacebookPlayer footerSection,
            RelativeLayout contentSection, ImageView buttonSection) {
        this.variant = 1;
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
        this.playerSection = titleText1;
        this.footerSection = footerSection;
        this.contentSection = contentSection;
        this.buttonSection = buttonSection;
    }

    @Override
    public View getRoot() {
        switch (variant) {
            case 0:
                return getContainer();
            default:
                return getContainer();
        }
    }

    public ConstraintLayout getContainer() {
        switch (variant) {
            case 0:
                return container;
            default:
                return container;
        }
    }
}
