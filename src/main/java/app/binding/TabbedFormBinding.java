/*
 * Holds the profile form's views. bind looks each one up by id in fragment_profile and passes it
 * through the long positional constructor. It then copies them into a second set of non-final
 * fields under the profile screen's names and fills a StatsLayout with the score card views. The
 * constructor alone leaves those profile fields, mobileText and statsLayout null, so code that
 * reads them needs a binding made by bind.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quameno.R;

import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class TabbedFormBinding implements ViewBinding {

    public final CircleImageView avatarImage;

    public final TextView captionText;

    public final ConstraintLayout rootLayout;

    /**
     * Nested binding for the no-data state; bind builds it from the profileNoData view.
     */
    public final PairLayoutBinding headerSection;

    public final TextView helperText;

    public final TextView errorText;

    public final RecyclerView resultList;

    public final RecyclerView itemList;

    public final View divider;

    /**
     * bind fills labelFour with the editButton view and helperText with epicLabel.
     */
    public final TextView labelFour;

    public final TextView labelThree;

    public final TextView labelTwo;

    public final TextView labelOne;

    public final EditText nameInput;

    public final ProgressBar loadingBar;

    public final EditText searchInput;

    /**
     * bind fills titleText with the progressPercentText view, which it then also exposes as
     * progressPercentText.
     */
    public final TextView titleText;

    /**
     * bind passes null here, so toolbarSection is null on the profile screen.
     */
    public final ProfileAchievementBinding toolbarSection;

    public final NestedScrollView scrollContainer;

    /**
     * bind fills this with the stateSpinner view and also exposes it as stateSpinner.
     */
    public final AppCompatSpinner categorySpinner;

    public final TabLayout tabs;

    public final FrameLayout contentFrame;

    public final ConstraintLayout formLayout;

    public final EditText noteInput;

    /**
     * Nested binding built by bind from the profileShimmer view.
     */
    public final PrivacyViewBinding footerSection;

    /**
     * Takes thirty-nine positional arguments, many of the same type, and bind passes null wherever
     * its layout has no view. A swapped pair of TextViews still compiles but binds the wrong view.
     */
    public TabbedFormBinding(ConstraintLayout rootLayout, TextView headingText, TextView titleText,
            TextView subheadingText, RecyclerView itemList, TextView labelOne, TextView labelTwo,
            TextView sectionLabel, TextView labelThree, TextView labelFour, EditText nameInput,
            TextView infoText, FrameLayout contentFrame, PairLayoutBinding headerSection,
            PrivacyViewBinding footerSection, TextView helperText, TextView hintText,
            EditText searchInput, TextView summaryText, NestedScrollView scrollContainer,
            ProfileAchievementBinding toolbarSection, ProgressBar loadingBar, TextView statusText,
            ConstraintLayout formLayout, ConstraintLayout innerLayout, TextView errorText,
            FrameLayout overlayFrame, RecyclerView resultList, View divider,
            AppCompatSpinner categorySpinner, TextView tabTitleText, TabLayout tabs,
            RelativeLayout spinnerContainer, LinearLayout buttonRow, CircleImageView avatarImage,
            TextView captionText, EditText noteInput, TextView footerText, TextView counterText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.itemList = itemList;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.nameInput = nameInput;
        this.contentFrame = contentFrame;
        this.headerSection = headerSection;
        this.footerSection = footerSection;
        this.helperText = helperText;
        this.searchInput = searchInput;
        this.scrollContainer = scrollContainer;
        this.toolbarSection = toolbarSection;
        this.loadingBar = loadingBar;
        this.formLayout = formLayout;
        this.errorText = errorText;
        this.resultList = resultList;
        this.divider = divider;
        this.categorySpinner = categorySpinner;
        this.tabs = tabs;
        this.avatarImage = avatarImage;
        this.captionText = captionText;
        this.noteInput = noteInput;
    }

    /**
     * Returns the same view that was given to bind, since bind casts it into rootLayout.
     */
    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * The profile screen's names for the same views (ProfileObserver, ProfileClickListener): the
     * name field is searchInput, the email field nameInput, the EPIC field noteInput, the date of
     * birth labelTwo, the assembly picker labelThree over resultList and the district picker
     * labelOne over itemList.
     */
    public TextView nameText;
    public TextView mobileText;
    public TextView emailText;
    public AppCompatSpinner stateSpinner;
    public TextView epicNoText;
    public TextView dobText;
    public ProgressBar profileProgress;
    public TextView profileStatusText;
    public TextView progressPercentText;
    public CircleImageView profileImage;
    public TextView assemblyText;
    public TextView districtText;
    public RecyclerView assemblyListView;
    public RecyclerView districtListView;
    /**
     * spinnerItemList and districtSpinnerItemList are the same RecyclerViews as assemblyListView
     * and districtListView, typed as View.
     */
    public View spinnerItemList;
    public View districtSpinnerItemList;
    public StatsLayout statsLayout;

    /** The score card of the profile: shown online, replaced by offlineLayout offline. */
    public static final class StatsLayout {
        /**
         * Each field is set only by bind; a StatsLayout created elsewhere starts with every field
         * null.
         */
        public View statsContainer;
        public View offlineLayout;
        public TextView scoreText;
        public TextView weeklyScoreText;
        public TextView rankText;
        public TextView referralCountText;
    }

    /** Binds fragment_profile. */
    public static TabbedFormBinding bind(View view) {
        // The cast throws ClassCastException unless the root is a ConstraintLayout. findViewById
        // yields null for any id the layout lacks, leaving that field null. The no-data state is
        // wrapped by building a PairLayoutBinding on profileNoData directly, while the shimmer
        // goes through PrivacyViewBinding.bind.
        TabbedFormBinding binding = new TabbedFormBinding((ConstraintLayout) view, null,
                view.findViewById(R.id.progressPercentText), null, view.findViewById(R.id.districtList),
                view.findViewById(R.id.districtText), view.findViewById(R.id.dobText), null,
                view.findViewById(R.id.assemblyText), view.findViewById(R.id.editButton),
                view.findViewById(R.id.emailEdit), null, view.findViewById(R.id.contentFrame),
                new PairLayoutBinding(view.findViewById(R.id.profileNoData), view.findViewById(R.id.profileNoData), 0),
                PrivacyViewBinding.bind(view.findViewById(R.id.profileShimmer)), view.findViewById(R.id.epicLabel),
                null, view.findViewById(R.id.nameEdit), null, view.findViewById(R.id.scrollContainer), null,
                view.findViewById(R.id.profileProgress), null, view.findViewById(R.id.formLayout), null,
                view.findViewById(R.id.errorText), null, view.findViewById(R.id.assemblyList),
                view.findViewById(R.id.divider), view.findViewById(R.id.stateSpinner), null,
                view.findViewById(R.id.tabs), null, null, view.findViewById(R.id.profileImage),
                view.findViewById(R.id.profileStatusText), view.findViewById(R.id.epicEdit), null, null);
        // These are aliases, not copies: each profile field points at the same view object as its
        // constructor field, so setting text through either name changes the same widget.
        binding.nameText = binding.searchInput;
        // mobileText has no constructor slot, so it is looked up directly.
        binding.mobileText = view.findViewById(R.id.mobileText);
        binding.emailText = binding.nameInput;
        binding.stateSpinner = binding.categorySpinner;
        binding.epicNoText = binding.noteInput;
        binding.dobText = binding.labelTwo;
        binding.profileProgress = binding.loadingBar;
        binding.profileStatusText = binding.captionText;
        binding.progressPercentText = binding.titleText;
        binding.profileImage = binding.avatarImage;
        binding.assemblyText = binding.labelThree;
        binding.districtText = binding.labelOne;
        binding.assemblyListView = binding.resultList;
        binding.districtListView = binding.itemList;
        binding.spinnerItemList = binding.resultList;
        binding.districtSpinnerItemList = binding.itemList;
        // The score card views are looked up separately because the constructor has no slots for
        // them.
        StatsLayout stats = new StatsLayout();
        stats.statsContainer = view.findViewById(R.id.statsContainer);
        stats.offlineLayout = view.findViewById(R.id.offlineLayout);
        stats.scoreText = view.findViewById(R.id.scoreText);
        stats.weeklyScoreText = view.findViewById(R.id.weeklyScoreText);
        stats.rankText = view.findViewById(R.id.rankText);
        stats.referralCountText = view.findViewById(R.id.referralCountText);
        binding.statsLayout = stats;
        return binding;
    }
}
