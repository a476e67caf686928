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
 * Card fields are renamed from the parameters: cardOne becomes firstCard, cardTwo secondCard,
 * cardThree thirdCard, cardFourth fourthCard.
 */
public final class CardListBinding implements ViewBinding {

    public final CardView fourthCard;

    public final CardView fifthCard;

    public final CardView firstCard;

    public final CardView secondCard;

    public final ConstraintLayout rootLayout;

    /**
     * headerSection and footerSection are nested bindings, not views.
     */
    public final PairLayoutBinding headerSection;

    public final CardView thirdCard;

    public final PrivacyViewBinding footerSection;

    public final EditText searchInput;

    public final NestedScrollView scrollContainer;

    public final TextView titleText;

    /**
     * The cards are not adjacent in the parameter list. Same-typed CardView and TextView arguments
     * swapped by position still compile, so keep call sites in this order.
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
        this.firstCard = cardOne;
        this.secondCard = cardTwo;
        this.headerSection = headerSection;
        this.footerSection = footerSection;
        this.searchInput = searchInput;
        this.scrollContainer = scrollContainer;
        this.thirdCard = cardThree;
        this.fourthCard = cardFourth;
        this.fifthCard = fifthCard;
    }

    /**
     * Returns rootLayout, not scrollContainer.
     */
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
