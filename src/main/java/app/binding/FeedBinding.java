/*
 * Gathers views for seven unrelated layouts in one ViewBinding type. Each constructor fills its
 * own group of public fields and leaves the rest null, so a reader must know the variant before
 * touching a field. Only fragment_feed has a factory here: inflate checks four child ids, wraps
 * the no-data and shimmer includes in their own bindings, and fills both the feed names and the
 * alias fields with the same views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.github.florent37.expansionpanel.ExpansionHeader;
import com.github.florent37.expansionpanel.ExpansionLayout;
import com.google.android.material.tabs.TabLayout;
import com.quameno.R;
import com.quameno.framework.util.RoundedView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * One class for several small layouts; variant tells which constructor ran and only that
 * variant's fields are set: 0 layout_quameno_reward_screen, 1 fragment_greeting, 2 item_whatsapp
 * (Object fields, cast by the holder), 3 item_refer_list, 4 view_faq_heading, 5 item_contact_row,
 * 6 fragment_feed (from inflate; its views are also read as recyclerView, swipeRefresh,
 * pairLayout and privacyView).
 */
public final class FeedBinding implements ViewBinding {
    /**
     * Set once by each constructor, 0 to 6; fields of the other variants stay null.
     */
    public final int variant;

    /**
     * Typed as View because the roots differ: a LinearLayout for variant 4 and a ConstraintLayout
     * for the rest.
     */
    private final View rootView;

    /**
     * Variant 0 fields: the three reward frames, the tab strip and the pager.
     */
    public FrameLayout earnFrame;
    public FrameLayout leaderBoardFrame;
    public FrameLayout yourRewardsFrame;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    /**
     * Variant 1 fields; the constructor's layout argument is not stored.
     */
    public RecyclerView greetingRv;
    public TextView seeAllBtn;
    public ImageView widgetIcon;
    public TextView widgetTitle;

    /**
     * Variant 2 stores the download button, background and image as Object, so readers must cast
     * them to RelativeLayout and ImageView. downloadNowText and the rounded card are not stored.
     */
    public Object actionRl;
    public Object thumbnailIv;
    public Object imageIv;

    /**
     * Variant 3: constraintRoot is the same object as the root; timeText and viewLine are not
     * stored.
     */
    public ConstraintLayout constraintRoot;
    public TextView conditionText;
    public CircleImageView userImage;
    public TextView userName;

    /**
     * Variant 4: rootLayout holds the LinearLayout root as Object; the expansion header and toggle
     * icon are not stored.
     */
    public Object rootLayout;
    public TextView heading;
    public TextView body;
    public ExpansionLayout expansionLayout;

    /**
     * Variant 5: the name and phone inputs with their error texts; the guideline is not stored.
     */
    public EditText nameEt;
    public TextView nameError;
    public EditText phoneEt;
    public TextView phoneError;

    /**
     * Variant 6 fills each view twice. feedRv and recyclerView, feedSwipeRl and swipeRefresh,
     * layoutNoData and pairLayout, and layoutShimmer and privacyView each point to one object.
     */
    public RecyclerView feedRv;
    public SwipeRefreshLayout feedSwipeRl;
    public PairLayoutBinding layoutNoData;
    public PrivacyViewBinding layoutShimmer;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public PairLayoutBinding pairLayout;
    public PrivacyViewBinding privacyView;

    public FeedBinding(ConstraintLayout rootView, FrameLayout fragEarn, FrameLayout fragLeaderBoard,
            FrameLayout fragYourRewards, TabLayout rewardTabLayout, ViewPager rewardVp) {
        this.variant = 0;
        this.rootView = rootView;
        this.earnFrame = fragEarn;
        this.leaderBoardFrame = fragLeaderBoard;
        this.yourRewardsFrame = fragYourRewards;
        this.tabLayout = rewardTabLayout;
        this.viewPager = rewardVp;
    }

    public FeedBinding(ConstraintLayout rootView, ConstraintLayout layout, RecyclerView greetingRv, TextView seeAllBtn,
            ImageView widgetIcon, TextView widgetTitle) {
        this.variant = 1;
        this.rootView = rootView;
        this.greetingRv = greetingRv;
        this.seeAllBtn = seeAllBtn;
        this.widgetIcon = widgetIcon;
        this.widgetTitle = widgetTitle;
    }

    public FeedBinding(ConstraintLayout rootView, RelativeLayout downloadNowBtn, TextView downloadNowText,
            ImageView whatsAppBgIv, ImageView whatsAppIv, RoundedView whatsAppWidgetCv) {
        this.variant = 2;
        this.rootView = rootView;
        this.actionRl = downloadNowBtn;
        this.thumbnailIv = whatsAppBgIv;
        this.imageIv = whatsAppIv;
    }

    public FeedBinding(ConstraintLayout rootView, TextView conditionText, TextView timeText, CircleImageView userImage,
            TextView userName, View viewLine) {
        this.variant = 3;
        this.rootView = rootView;
        this.constraintRoot = rootView;
        this.conditionText = conditionText;
        this.userImage = userImage;
        this.userName = userName;
    }

    /**
     * Parameter order differs from the field order, and header and toggleIcon are accepted but
     * dropped.
     */
    public FeedBinding(LinearLayout rootView, ExpansionHeader header, ExpansionLayout layout, TextView faqBody,
            TextView faqHeading, AppCompatImageView toggleIcon) {
        this.variant = 4;
        this.rootView = rootView;
        this.rootLayout = rootView;
        this.expansionLayout = layout;
        this.body = faqBody;
        this.heading = faqHeading;
    }

    public FeedBinding(ConstraintLayout rootView, Guideline guideline, TextView nameErrorTv, EditText nameEt,
            TextView phoneErrorTv, EditText phoneEt) {
        this.variant = 5;
        this.rootView = rootView;
        this.nameError = nameErrorTv;
        this.nameEt = nameEt;
        this.phoneError = phoneErrorTv;
        this.phoneEt = phoneEt;
    }

    public FeedBinding(ConstraintLayout rootView, RecyclerView feedRv, SwipeRefreshLayout feedSwipeRl,
            PairLayoutBinding layoutNoData, PrivacyViewBinding layoutShimmer) {
        this.variant = 6;
        this.rootView = rootView;
        this.feedRv = feedRv;
        this.recyclerView = feedRv;
        this.feedSwipeRl = feedSwipeRl;
        this.swipeRefresh = feedSwipeRl;
        this.layoutNoData = layoutNoData;
        this.pairLayout = layoutNoData;
        this.layoutShimmer = layoutShimmer;
        this.privacyView = layoutShimmer;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates fragment_feed (variant 6); the first missing view is named in the
     * NullPointerException.
     */
    public static FeedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so the call returns the layout's own root, then adds that
        // root to parent by hand when asked. parent must be non-null whenever attachToParent is
        // true.
        View view = inflater.inflate(R.layout.fragment_feed, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // Holds the id being looked up, so the failure path can name it.
        int id;
        missingId:
        {
            id = R.id.feedRv;
            RecyclerView feedRv = ViewBindings.findChildViewById(view, id);
            if (feedRv == null) {
                break missingId;
            }
            id = R.id.feedSwipeRl;
            SwipeRefreshLayout feedSwipeRl = ViewBindings.findChildViewById(view, id);
            if (feedSwipeRl == null) {
                break missingId;
            }
            // The no-data include is found as a ConstraintLayout and wrapped by hand in
            // PairLayoutBinding. The shimmer include is found as a plain View and handed to
            // PrivacyViewBinding.bind.
            id = R.id.layout_no_data;
            ConstraintLayout noData = ViewBindings.findChildViewById(view, id);
            if (noData == null) {
                break missingId;
            }
            id = R.id.layout_shimmer;
            View shimmer = ViewBindings.findChildViewById(view, id);
            if (shimmer == null) {
                break missingId;
            }
            // The cast requires fragment_feed's root to be a ConstraintLayout.
            return new FeedBinding((ConstraintLayout) view, feedRv, feedSwipeRl, new PairLayoutBinding(noData, noData, 0),
                    PrivacyViewBinding.bind(shimmer));
        }
        // Resolves the failing id to its resource name for the exception text.
        String missingName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
