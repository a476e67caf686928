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

import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds direct references to this layout's views; getRoot returns rootLayout, not formLayout.
 */
public final class TabbedFormBinding implements ViewBinding {

    /**
     * CircleImageView comes from a different library than the CircularImageView used in other
     * bindings; the two types are not interchangeable.
     */
    public final CircleImageView avatarImage;

    public final TextView captionText;

    public final ConstraintLayout rootLayout;

    /**
     * headerSection, toolbarSection and footerSection are nested bindings; reach their views
     * through them rather than through this class.
     */
    public final PairLayoutBinding headerSection;

    public final TextView helperText;

    public final TextView errorText;

    /**
     * There are two RecyclerViews, resultList and itemList, and each needs its own adapter and
     * layout manager to show items.
     */
    public final RecyclerView resultList;

    public final RecyclerView itemList;

    /**
     * divider is typed as a plain View, so only View methods are available without a cast.
     */
    public final View divider;

    public final TextView labelFour;

    public final TextView labelThree;

    public final TextView labelTwo;

    public final TextView labelOne;

    public final EditText nameInput;

    public final ProgressBar loadingBar;

    public final EditText searchInput;

    public final TextView titleText;

    public final ProfileAchievementBinding toolbarSection;

    public final NestedScrollView scrollContainer;

    public final AppCompatSpinner categorySpinner;

    public final TabLayout tabs;

    public final FrameLayout contentFrame;

    public final ConstraintLayout formLayout;

    public final EditText noteInput;

    public final PrivacyViewBinding footerSection;

    /**
     * Arguments are positional, and runs of neighbouring TextView and EditText parameters share a
     * type. Swapping two still compiles and binds the wrong view, so the order must match every
     * call site.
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

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
