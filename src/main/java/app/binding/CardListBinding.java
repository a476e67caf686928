/*
 * Holds the referral detail screen's views as final fields, each passed in once through the
 * constructor, along with the nested bindings for the no-data and shimmer states. getRoot hands
 * back the root ConstraintLayout so the screen can be attached.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of fragment_refer_detail (ReferDetailFragment), kept under the names the fragment and
 * its click listeners read.
 */
public final class CardListBinding implements ViewBinding {

    public final CardView twitterIcon;

    public final CardView whatsappIcon;

    public final CardView facebookIcon;

    public final CardView inviteNowButton;

    public final ConstraintLayout rootLayout;

    /**
     * layoutNoData and layoutShimmer are nested bindings, not views.
     */
    public final PairLayoutBinding layoutNoData;

    public final CardView shareAllIcon;

    public final PrivacyViewBinding layoutShimmer;

    public final EditText referUrlText;

    public final NestedScrollView referralScrollView;

    public final TextView titleText;

    /**
     * Parameter names differ from field names, so the pairing is fixed here: cardOne becomes
     * facebookIcon, cardTwo inviteNowButton, cardThree shareAllIcon, cardFourth twitterIcon,
     * fifthCard whatsappIcon, searchInput referUrlText, scrollContainer referralScrollView,
     * headerSection layoutNoData and footerSection layoutShimmer. Many parameters share a type, so
     * swapping two positional arguments still compiles but wires the wrong view.
     */
    public CardListBinding(ConstraintLayout rootLayout, CardView view, TextView titleText,
            CardView cardOne, CardView cardTwo, PairLayoutBinding headerSection,
            PrivacyViewBinding footerSection, TextView paraTextView, ImageView levelImage,
            TextView levelLabel, TextView titleTextView, CardView extraCard, TextView txtTextView,
            TextView cardContent, ImageView avatarImage, TextView desTextView, EditText searchInput,
            NestedScrollView scrollContainer, CardView cardThree, TextView subtitleTextView,
            ImageView badgeImage, TextView captionTextView, CardView cardFourth, CardView fifthCard) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.facebookIcon = cardOne;
        this.inviteNowButton = cardTwo;
        this.layoutNoData = headerSection;
        this.layoutShimmer = footerSection;
        this.referUrlText = searchInput;
        this.referralScrollView = scrollContainer;
        this.shareAllIcon = cardThree;
        this.twitterIcon = cardFourth;
        this.whatsappIcon = fifthCard;
    }

    /**
     * Returns rootLayout, not referralScrollView.
     */
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
