/*
 * Holds either the app bar screen (variant 0, CoordinatorLayout root) or the referral list screen
 * (variant 1, ConstraintLayout root) in one set of fields. bindAppBar and bind check their
 * required ids in array order and throw a NullPointerException naming the first one missing. They
 * then hand the cast views to the matching constructor and build nested bindings from children
 * they found. The shared Object fields take different types per variant, and variant 0 also fills
 * typed fields read by the app bar.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.quameno.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarScreenBinding
implements ViewBinding {
    /**
     * FloatingActionButton in variant 0, the referral RecyclerView in variant 1.
     */
    public final Object listView;
    /**
     * FloatingActionButton in variant 0, a PairLayoutBinding in variant 1, which is a binding
     * object, not a View.
     */
    public final Object pairLayout;
    // CoordinatorLayout for variant 0, ConstraintLayout otherwise
    public final Object rootView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView messageView;
    public final TextView priceView;
    public final TextView countView;
    /**
     * FloatingActionButton in variant 0, a PrivacyViewBinding in variant 1.
     */
    public final Object actionButton;
    /**
     * TabbedContentBinding in variant 0; in variant 1 the constraintLayout2 argument, which bind
     * passes as null.
     */
    public final Object contentLayout;
    public final Object nameView;
    public final Object timeView;
    public final ImageView avatarView;
    public final Object statusView;
    public final Object footerView;
    public final ImageView iconView;
    public final Object inputField;
    public final Object bottomLayout;
    /**
     * Toolbar in variant 0; in variant 1 the trailing View argument, which bind passes as null.
     */
    public final Object toolbar;
    public final int variant;

    /** Variant 0 (app_bar_main) under the names NavigationActivity reads. */
    public FloatingActionButton fabAudio;
    /**
     * This and the other typed fields are set only by the variant 0 constructor and stay null in
     * variant 1.
     */
    public FloatingActionButton fabReport;
    public TabbedContentBinding mainContent;
    public ImageView offlineIv;
    public RelativeLayout postLoginToolbar;
    public RelativeLayout preLoginToolbar;
    public TextView profileIcon;
    public CircleImageView profileImageView;
    public RelativeLayout rlAudioLoader;
    public ImageView searchIcon;
    public TextView searchIcon2;
    public TextView signinText;
    public TextView signupText;
    public FloatingActionButton telegramFab;
    public TextView textTitle;

    /**
     * Each typed field shares its view with a generic field, e.g. fabAudio with listView and
     * searchIcon2 with subtitleView; the LinearLayout argument is not stored.
     */
    public ToolbarScreenBinding(CoordinatorLayout coordinatorLayout, FloatingActionButton floatingActionButton, FloatingActionButton floatingActionButton2, TabbedContentBinding tabbedContentBinding, ImageView imageView, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, TextView textView, LinearLayout linearLayout, CircleImageView circleImageView, RelativeLayout relativeLayout3, TextView textView3, TextView textView4, EditText editText, EditText editText2, TextView textView5, TextView textView6, FloatingActionButton floatingActionButton3, ImageView imageView2, Toolbar toolbar) {
        this.variant = 0;
        this.rootView = coordinatorLayout;
        this.listView = floatingActionButton;
        this.pairLayout = floatingActionButton2;
        this.contentLayout = tabbedContentBinding;
        this.avatarView = imageView;
        this.nameView = relativeLayout;
        this.timeView = relativeLayout2;
        this.titleView = textView;
        this.footerView = circleImageView;
        this.statusView = relativeLayout3;
        this.subtitleView = textView3;
        this.messageView = textView4;
        this.inputField = editText;
        this.bottomLayout = editText2;
        this.priceView = textView5;
        this.countView = textView6;
        this.actionButton = floatingActionButton3;
        this.iconView = imageView2;
        this.toolbar = toolbar;
        this.fabAudio = floatingActionButton;
        this.fabReport = floatingActionButton2;
        this.mainContent = tabbedContentBinding;
        this.offlineIv = imageView;
        this.postLoginToolbar = relativeLayout;
        this.preLoginToolbar = relativeLayout2;
        this.profileIcon = textView;
        this.profileImageView = circleImageView;
        this.rlAudioLoader = relativeLayout3;
        this.textTitle = textView4;
        this.signinText = textView5;
        this.signupText = textView6;
        this.telegramFab = floatingActionButton3;
        this.searchIcon = imageView2;
        this.searchIcon2 = textView3;
    }

    /**
     * Binds app_bar_main (variant 0); the first missing view is named in the NullPointerException.
     */
    public static ToolbarScreenBinding bindAppBar(View view) {
        // The array order is both the order of the checks and the index scheme of the constructor
        // call below; index 7 (R.id.profileLayout) must exist, but its view is not kept.
        int[] ids = {R.id.fabAudio, R.id.fabReport, R.id.mainContent, R.id.offlineIv, R.id.postLoginToolbar,
                R.id.preLoginToolbar, R.id.profileIcon, R.id.profileLayout, R.id.profileImageView, R.id.rlAudioLoader,
                R.id.searchIcon2, R.id.textTitle, R.id.searchEt, R.id.searchEtPostLogin, R.id.signinText, R.id.signupText,
                R.id.telegramFab, R.id.searchIcon, R.id.toolbar};
        View[] found = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // The loop stops at the first null, so only one missing id is reported even when
            // several are absent.
            found[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (found[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // Each cast must match the view's real class or ClassCastException is thrown. found[2] is
        // bound again as content_main, so its bottomNavigation and nav_host_fragment children must
        // exist too; they are checked only after all nineteen outer ids pass.
        return new ToolbarScreenBinding((CoordinatorLayout) view, (FloatingActionButton) found[0], (FloatingActionButton) found[1],
                TabbedContentBinding.bindMainContent(found[2]), (ImageView) found[3], (RelativeLayout) found[4],
                (RelativeLayout) found[5], (TextView) found[6], (LinearLayout) found[7], (CircleImageView) found[8],
                (RelativeLayout) found[9], (TextView) found[10], (TextView) found[11], (EditText) found[12],
                (EditText) found[13], (TextView) found[14], (TextView) found[15], (FloatingActionButton) found[16],
                (ImageView) found[17], (Toolbar) found[18]);
    }

    /**
     * Binds fragment_refer_list (variant 1) with the views its fragment reads: the referral list,
     * the no-data layout (pairLayout, both halves), the shimmer (actionButton) and the content
     * (bottomLayout); the others stay null. A missing view is named in the NullPointerException.
     */
    public static ToolbarScreenBinding bind(View view) {
        // Four required ids, checked in this order.
        int[] ids = {R.id.referListRv, R.id.layout_no_data, R.id.layout_shimmer, R.id.referListContent};
        View[] found = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            found[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (found[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // The no-data layout fills both halves of the PairLayoutBinding, and found[2] must be a
        // LinearLayout holding shimmerAnimation for PrivacyViewBinding.bind to succeed.
        ConstraintLayout noData = (ConstraintLayout) found[1];
        // The root must be a ConstraintLayout. The arguments line up so that listView, pairLayout,
        // actionButton and bottomLayout get the four found views, and every other generic field is
        // null.
        return new ToolbarScreenBinding((ConstraintLayout) view, null, null, null, null, (RecyclerView) found[0], null,
                new PairLayoutBinding(noData, noData, 0), PrivacyViewBinding.bind(found[2]), null, null, null, null, null,
                null, null, null, null, (ConstraintLayout) found[3], null);
    }

    /**
     * Variant 1 constructor. It fills none of the typed app-bar fields, and the LinearLayout
     * argument is not stored.
     */
    public ToolbarScreenBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, RecyclerView recyclerView, TextView textView5, PairLayoutBinding pairLayoutBinding, PrivacyViewBinding privacyViewBinding, ConstraintLayout constraintLayout2, TextView textView6, TextView textView7, ImageView imageView, TextView textView8, LinearLayout linearLayout, TextView textView9, ImageView imageView2, TextView textView10, ConstraintLayout constraintLayout3, View view) {
        this.variant = 1;
        this.rootView = constraintLayout;
        this.listView = recyclerView;
        this.pairLayout = pairLayoutBinding;
        this.contentLayout = constraintLayout2;
        this.actionButton = privacyViewBinding;
        this.nameView = textView6;
        this.timeView = textView7;
        this.titleView = textView;
        this.footerView = textView9;
        this.statusView = textView8;
        this.subtitleView = textView2;
        this.messageView = textView3;
        this.avatarView = imageView;
        this.bottomLayout = constraintLayout3;
        this.priceView = textView4;
        this.countView = textView5;
        this.iconView = imageView2;
        this.inputField = textView10;
        this.toolbar = view;
    }

    @Override
    public View getRoot() {
        // Case 0 falls out of the switch to the final cast; the default cast covers every other
        // variant value.
        switch (this.variant) {
            default: {
                return (ConstraintLayout)this.rootView;
            }
            case 0: 
        }
        return (CoordinatorLayout)this.rootView;
    }
}
