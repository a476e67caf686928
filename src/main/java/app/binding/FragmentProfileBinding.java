/*
 * Holds views for five layouts in one class, chosen by which constructor runs. Each constructor
 * fills its own field group; some views are kept under two names, one typed and one Object, and
 * others are dropped. bind builds only the referral-code layout, after checking five child ids.
 * Fields of any other variant stay null, so a reader must know the variant first.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.quameno.R;
import com.quameno.framework.util.RoundedView;

/**
 * One class for several layouts with eight views; variant tells which constructor ran and only
 * that variant's fields are set: 0 fragment_chip (FeedFilterFragment), 1 layout_home_post_login
 * (HomeFragment2), 2 item_greetings (Object fields, cast by TextSectionHolder), 3
 * fragment_dialog_name (ProfileFragment2), 4 fragment_referral_code (from bind).
 */
public final class FragmentProfileBinding implements ViewBinding {
    /**
     * 0 to 4, set once per constructor; it tells which field group is filled.
     */
    public final int variant;

    /**
     * Typed as View because the roots vary: ConstraintLayout for 0, 2 and 4, CoordinatorLayout for
     * 1, RelativeLayout for 3.
     */
    private final View rootView;

    /**
     * Variant 0: languageSwitchButton and filterSwitch are the same switch, as are
     * videoSwitchButton and videoSwitch. checkedLabel holds onlyLanguageText and uncheckedLabel
     * holds showingAllPostText, while onlyVideoText and chipLayout are dropped.
     */
    public Switch languageSwitchButton;
    public Switch videoSwitchButton;
    public TabLayout tabLayout;
    public Object filterSwitch;
    public Object videoSwitch;
    public Object checkedLabel;
    public Object uncheckedLabel;

    /**
     * Variant 1: frames for the banner, chip and feed fragments, the included no-data and shimmer
     * bindings, the app bar and the shuffle widget.
     */
    public FrameLayout bannerFrag;
    public FrameLayout chipFrag;
    public FrameLayout feedFrag;
    public PairLayoutBinding layoutNoData;
    public PrivacyViewBinding layoutShimmer;
    public AppBarLayout parentLayout;
    public RelativeLayout widgetShuffleView;

    /**
     * Variant 2 keeps its views as Object, so readers cast them; the download text and greetingCl
     * are dropped.
     */
    public Object actionRl;
    public Object thumbnailIv;
    public Object imageIv;
    public Object roundedView;
    public Object nameTv;

    /**
     * Variant 3: nameEdit and nameEditText are the same EditText; errorMsg, fullNameText,
     * imageView and tvPledge are dropped.
     */
    public ProgressBar progressBar;
    public Button submitButton;
    public Object nameEdit;
    public Object nameEditText;

    /**
     * Variant 4: shareTextView is stored as Object even though the constructor takes a TextView.
     */
    public TextView copyLinkText;
    public TextView referText;
    public EditText referUrlText;
    public ImageView shareImage;
    public Object shareTextView;

    public FragmentProfileBinding(ConstraintLayout rootView, RelativeLayout chipLayout, Switch languageSwitchButton,
            TextView onlyLanguageText, TextView onlyVideoText, TextView showingAllPostText, TabLayout tabLayout,
            Switch videoSwitchButton) {
        this.variant = 0;
        this.rootView = rootView;
        this.languageSwitchButton = languageSwitchButton;
        this.filterSwitch = languageSwitchButton;
        this.videoSwitchButton = videoSwitchButton;
        this.videoSwitch = videoSwitchButton;
        this.tabLayout = tabLayout;
        this.checkedLabel = onlyLanguageText;
        this.uncheckedLabel = showingAllPostText;
    }

    /**
     * Unlike variants 0, 2 and 3, this constructor stores every view it takes.
     */
    public FragmentProfileBinding(CoordinatorLayout rootView, FrameLayout bannerFrag, FrameLayout chipFrag,
            FrameLayout feedFrag, PairLayoutBinding layoutNoData, PrivacyViewBinding layoutShimmer,
            AppBarLayout parentLayout, RelativeLayout widgetShuffleView) {
        this.variant = 1;
        this.rootView = rootView;
        this.bannerFrag = bannerFrag;
        this.chipFrag = chipFrag;
        this.feedFrag = feedFrag;
        this.layoutNoData = layoutNoData;
        this.layoutShimmer = layoutShimmer;
        this.parentLayout = parentLayout;
        this.widgetShuffleView = widgetShuffleView;
    }

    /**
     * Keeps five of its seven views; roundedView and nameTv are set only in this variant.
     */
    public FragmentProfileBinding(ConstraintLayout rootView, RelativeLayout downloadNowBtn, TextView downloadNowText,
            ImageView greetingBgIv, ConstraintLayout greetingCl, ImageView greetingIv, RoundedView greetingWidgetCv,
            TextView userNameTv) {
        this.variant = 2;
        this.rootView = rootView;
        this.actionRl = downloadNowBtn;
        this.thumbnailIv = greetingBgIv;
        this.imageIv = greetingIv;
        this.roundedView = greetingWidgetCv;
        this.nameTv = userNameTv;
    }

    public FragmentProfileBinding(RelativeLayout rootView, TextView errorMsg, EditText fullNameEditText,
            TextView fullNameText, ImageView imageView, ProgressBar progressBar, Button submitButton, TextView tvPledge) {
        this.variant = 3;
        this.rootView = rootView;
        this.nameEdit = fullNameEditText;
        this.nameEditText = fullNameEditText;
        this.progressBar = progressBar;
        this.submitButton = submitButton;
    }

    /**
     * Every view is stored, and bind passes all of them.
     */
    public FragmentProfileBinding(ConstraintLayout rootView, TextView copyLinkText, TextView referText,
            EditText referUrlText, ImageView shareImage, TextView shareTextView) {
        this.variant = 4;
        this.rootView = rootView;
        this.copyLinkText = copyLinkText;
        this.referText = referText;
        this.referUrlText = referUrlText;
        this.shareImage = shareImage;
        this.shareTextView = shareTextView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Binds fragment_referral_code (variant 4); the first missing view is named in the
     * NullPointerException.
     */
    public static FragmentProfileBinding bind(View rootView) {
        // Holds the id under test; on failure it names the view that was missing.
        int id;
        missingId:
        {
            // Lookups run in the order of the constructor's parameters, and the first null one
            // breaks out.
            id = R.id.copyLinkText;
            TextView copyLinkText = ViewBindings.findChildViewById(rootView, id);
            if (copyLinkText == null) {
                break missingId;
            }
            id = R.id.referText;
            TextView referText = ViewBindings.findChildViewById(rootView, id);
            if (referText == null) {
                break missingId;
            }
            id = R.id.referUrlText;
            EditText referUrlText = ViewBindings.findChildViewById(rootView, id);
            if (referUrlText == null) {
                break missingId;
            }
            id = R.id.shareImage;
            ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
            if (shareImage == null) {
                break missingId;
            }
            id = R.id.shareTextView;
            TextView shareTextView = ViewBindings.findChildViewById(rootView, id);
            if (shareTextView == null) {
                break missingId;
            }
            // Because of the cast, bind fails with ClassCastException unless
            // fragment_referral_code's root is a ConstraintLayout.
            return new FragmentProfileBinding((ConstraintLayout) rootView, copyLinkText, referText, referUrlText,
                    shareImage, shareTextView);
        }
        // Resolves the failing id to its resource name for the exception text.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
