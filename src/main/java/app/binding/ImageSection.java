/*
 * Binds several ConstraintLayout-rooted layouts with one class. The home-section row constructors
 * put their views into eight generic Object slots whose meaning shifts with variant. The
 * testimonial, leaderboard and share-row constructors fill named, typed fields instead. bind
 * builds only the share row, checking six ids in order. getSocialLayout and the getImage accessors
 * read share-row fields, so they return null for every other variant.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.quameno.R;
import com.quameno.framework.util.RoundedView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * One class for several ConstraintLayout-rooted layouts; variant tells which constructor ran.
 * The home-section rows (0 item_dummy_view, 1 item_trending, 2 item_ringtone) keep their views in
 * the Object fields container ... thumbnail, whose types change with variant. The testimonial card
 * (3), the leaderboard row (4) and the social share row (5, from bind) keep typed fields.
 */
public final class ImageSection implements ViewBinding {
    /**
     * 0 to 5. Readers must check it before casting an Object slot, since one slot holds different
     * views per variant. For example, image is the WhatsApp rounded card in variant 0, the
     * trending ImageView in 1 and the widget RoundedView in 2.
     */
    public final int variant;

    /**
     * Every variant's root is a ConstraintLayout, so getRoot can return that type.
     */
    private final ConstraintLayout rootView;

    /**
     * Generic slots for variants 0 to 2 only; they are null in variants 3 to 5.
     */
    public Object container;
    public Object image;
    public Object mainLayout;
    public Object overlay;
    public Object playIcon;
    public Object playerFrame;
    public Object seekBar;
    public Object thumbnail;

    /**
     * Variant 3 testimonial fields.
     */
    public ConstraintLayout testimonialLayout;
    public Button createAccountBtn;
    public TextView testimonialTv;
    public TextView userCity;
    public TextView userName;
    public CircleImageView userProfileIv;

    /**
     * Variant 4 leaderboard fields: the crown image and text as tierImage and tierText, the name,
     * the points as score, the picture and the rank.
     */
    public ImageView tierImage;
    public TextView tierText;
    public TextView name;
    public TextView score;
    public CircularImageView profileImage;
    public TextView rank;

    /**
     * Variant 5 share-row fields, filled only by bind or the matching constructor; the accessors
     * at the end read them.
     */
    public ImageView closeIcon;
    public ImageView watsappIcon;
    public ImageView fbIcon;
    public ImageView twitterIcon;
    public ImageView googleIcon;
    public RelativeLayout shareIcon;

    /** Variant 0, item_dummy_view: one rounded card and one image per widget type. */
    public ImageSection(ConstraintLayout rootView, RoundedView greetingAppRv, ImageView greetingIv, RoundedView quizAppRv,
            ImageView quizIv, RoundedView ringtoneAppRv, ImageView ringtoneIv, ImageView whatsAppIv, RoundedView whatsAppRv) {
        // Slots are filled without regard to their names. The greeting card goes in container and
        // its image in playIcon, the quiz card in playerFrame and its image in seekBar. The
        // ringtone card and image go in mainLayout and thumbnail, and the WhatsApp image and card
        // in overlay and image.
        this.variant = 0;
        this.rootView = rootView;
        this.container = greetingAppRv;
        this.playIcon = greetingIv;
        this.playerFrame = quizAppRv;
        this.seekBar = quizIv;
        this.mainLayout = ringtoneAppRv;
        this.thumbnail = ringtoneIv;
        this.overlay = whatsAppIv;
        this.image = whatsAppRv;
    }

    /** Variant 1, item_trending: overlay holds the share row's binding. */
    public ImageSection(ConstraintLayout rootView, ConstraintLayout bottomLayout, LinearLayout shareLl, TextView shareNum,
            TextView shareTitle, ImageSection socialView, ImageView trendingImage, ImageView trendingItemBgIv,
            TextView trendingItemTitle) {
        // playerFrame holds the share LinearLayout, seekBar the share count and mainLayout the
        // share title. overlay holds the nested share-row ImageSection, and thumbnail holds the
        // title TextView, not an image.
        this.variant = 1;
        this.rootView = rootView;
        this.container = bottomLayout;
        this.playerFrame = shareLl;
        this.seekBar = shareNum;
        this.mainLayout = shareTitle;
        this.overlay = socialView;
        this.image = trendingImage;
        this.playIcon = trendingItemBgIv;
        this.thumbnail = trendingItemTitle;
    }

    /** Variant 2, item_ringtone: mainLayout holds the share row's MainLayoutBinding. */
    public ImageSection(ConstraintLayout rootView, ConstraintLayout container, FrameLayout otherOption, ImageView playIcon,
            CircularProgressBar seekBar, ViewBinding socialView, ImageView whatsAppBgIv, ImageView whatsAppIv,
            RoundedView whatsAppWidgetCv) {
        // Here the slots mostly match their names: playIcon is the play ImageView and seekBar a
        // CircularProgressBar. thumbnail holds the background image and overlay the foreground
        // one.
        this.variant = 2;
        this.rootView = rootView;
        this.container = container;
        this.playerFrame = otherOption;
        this.playIcon = playIcon;
        this.seekBar = seekBar;
        this.mainLayout = socialView;
        this.thumbnail = whatsAppBgIv;
        this.overlay = whatsAppIv;
        this.image = whatsAppWidgetCv;
    }

    /** Variant 3, fragment_testimonials; colonIv and testimonialTitle are not kept. */
    public ImageSection(ConstraintLayout rootView, ImageView colonIv, Button createAccountBtn, ConstraintLayout testimonialLayout,
            TextView testimonialTitle, TextView testimonialTv, TextView userCity, TextView userName,
            CircleImageView userProfileIv) {
        this.variant = 3;
        this.rootView = rootView;
        this.createAccountBtn = createAccountBtn;
        this.testimonialLayout = testimonialLayout;
        this.testimonialTv = testimonialTv;
        this.userCity = userCity;
        this.userName = userName;
        this.userProfileIv = userProfileIv;
    }

    /** Variant 4, item_vip_row (leaderboard row); the guidelines are not kept. */
    public ImageSection(ConstraintLayout rootView, ImageView crownImg, TextView crownTv, Guideline guideLine1,
            Guideline guideLine2, TextView leaderBoardName, TextView leaderBoardPointsTv,
            CircularImageView leaderBoardProfileImg, TextView rankTv) {
        this.variant = 4;
        this.rootView = rootView;
        this.tierImage = crownImg;
        this.tierText = crownTv;
        this.name = leaderBoardName;
        this.score = leaderBoardPointsTv;
        this.profileImage = leaderBoardProfileImg;
        this.rank = rankTv;
    }

    /** Variant 5, the social share row (layout_social_view). */
    public ImageSection(ConstraintLayout rootView, ImageView closeIcon, ImageView fbIcon, ImageView googleIcon,
            RelativeLayout shareIcon, ImageView twitterIcon, ImageView watsappIcon) {
        this.variant = 5;
        this.rootView = rootView;
        this.closeIcon = closeIcon;
        this.fbIcon = fbIcon;
        this.googleIcon = googleIcon;
        this.shareIcon = shareIcon;
        this.twitterIcon = twitterIcon;
        this.watsappIcon = watsappIcon;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Binds the social share row; the first missing view is named in the NullPointerException.
     */
    public static ImageSection bind(View rootView) {
        // Holds the id being looked up, so the failure path can name it.
        int id;
        missingId:
        {
            // Checked in the constructor's parameter order; the first missing icon stops the
            // search.
            id = R.id.closeIcon;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }
            id = R.id.fbIcon;
            ImageView fbIcon = ViewBindings.findChildViewById(rootView, id);
            if (fbIcon == null) {
                break missingId;
            }
            id = R.id.googleIcon;
            ImageView googleIcon = ViewBindings.findChildViewById(rootView, id);
            if (googleIcon == null) {
                break missingId;
            }
            id = R.id.shareIcon;
            RelativeLayout shareIcon = ViewBindings.findChildViewById(rootView, id);
            if (shareIcon == null) {
                break missingId;
            }
            id = R.id.twitterIcon;
            ImageView twitterIcon = ViewBindings.findChildViewById(rootView, id);
            if (twitterIcon == null) {
                break missingId;
            }
            id = R.id.watsappIcon;
            ImageView watsappIcon = ViewBindings.findChildViewById(rootView, id);
            if (watsappIcon == null) {
                break missingId;
            }
            // Throws ClassCastException if the row's root is not a ConstraintLayout.
            return new ImageSection((ConstraintLayout) rootView, closeIcon, fbIcon, googleIcon, shareIcon, twitterIcon,
                    watsappIcon);
        }
        // Resolves the failing id to its resource name for the message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

    /** The social share row under the names QuizResultDialog reads it by. */
    public RelativeLayout getSocialLayout() {
        return shareIcon;
    }

    /**
     * Returns closeIcon; like the other getters here, it is null unless this is variant 5.
     */
    public ImageView getImageFirst() {
        return closeIcon;
    }

    /**
     * The second getter returns watsappIcon, the third fbIcon and the fourth twitterIcon;
     * googleIcon has no getter.
     */
    public ImageView getImageSecond() {
        return watsappIcon;
    }

    public ImageView getImageThird() {
        return fbIcon;
    }

    public ImageView getImageFourth() {
        return twitterIcon;
    }
}
