/*
 * One view-binding class that stands for several layouts, picked by variant; each constructor
 * fixes one value among 0, 1 and 3 to 7. Every constructor fills the Object fields rootView,
 * container, primary, secondary and trailing, but their types change with the variant. The typed
 * fields (appBarMain, bannerTitle, userTierIv and the rest) are set only by their own variant and
 * are null otherwise. inflate, bindShareOptions and bindToolbar look views up by id and throw a
 * NullPointerException naming the first id not found. getRoot casts rootView to the right type for
 * the variant.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationView;
import com.quameno.R;
import com.quameno.framework.util.DotsIndicator;
import com.quameno.framework.util.RoundedView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class MainLayoutBinding implements ViewBinding {

    // Selects which of the wrapped layouts this instance holds (0 to 7).
    public final int variant;

    /**
     * Holds a DrawerLayout for variant 0, a CoordinatorLayout for variant 1 and a ConstraintLayout
     * for variants 3 to 7. getRoot and getRootLayout rely on this mapping.
     */
    public final Object rootView;

    /**
     * Holds a FrameLayout for variants 0 and 4 and the root CoordinatorLayout for variant 1. It
     * holds a DotsIndicator for 3, a TextView for 5 and 6, and the root ConstraintLayout for 7.
     */
    public final Object container;

    /**
     * Holds the DrawerLayout for variant 0 (the same object as rootView when built by inflate) and
     * an ImageButton for 1. It holds a TextView for 3, a FrameLayout for 4, a RoundedView for 5, a
     * ConstraintLayout for 6 and an ImageView for 7.
     */
    public final Object primary;

    /**
     * Holds a ToolbarScreenBinding for variant 0 and a TextView for 1. It holds a ViewPager2 for
     * 3, a SectionBinding for 4, and an ImageView for 5, 6 and 7. For variants 0 and 4 it must be
     * cast to a binding type, not a view.
     */
    public final Object secondary;

    /**
     * Holds a NavigationView for variant 0 and a Toolbar for 1. It holds a ConstraintLayout for 3
     * and 5, a PanelBinding for 4, a TextView for 6 and an ImageView for 7.
     */
    public final Object trailing;

    /** Variant 0 (activity_navigation), read by NavigationActivity. */
    public ToolbarScreenBinding appBarMain;

    /**
     * Set only for variant 0. inflate passes the same DrawerLayout here as it does for rootView
     * and primary.
     */
    public DrawerLayout drawerLayout;

    /**
     * Set only for variant 0, where the same FrameLayout is also stored as container.
     */
    public FrameLayout loginLayout;

    /**
     * Set only for variant 0, where the same NavigationView is also stored as trailing.
     */
    public NavigationView navView;

    /** Variant 3 (fragment_banner). */
    public TextView bannerTitle;

    /**
     * Set only for variant 3, where it is also stored as secondary. It is null for every other
     * variant.
     */
    public ViewPager2 bannerViewPager;

    /** Variant 6 (item_user_tier_desc). */
    public ImageView userTierIv;

    /**
     * Set only for variant 6, where the same TextView is also stored as container.
     */
    public TextView userTierSummaryTv;

    /**
     * Set only for variant 6, where the same TextView is also stored as trailing.
     */
    public TextView userTierTv;

    /** Variant 6 (item_user_tier_desc): the card that ReferTierAdapter sizes and colours. */
    public ConstraintLayout constraintRoot;

    /**
     * Variant 7, built by bindShareOptions. primary, secondary and trailing hold the three
     * ImageViews it finds, and container is the root itself.
     */
    public MainLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView downloadIv, @NonNull ImageView share, @NonNull ConstraintLayout constraintLayout, @NonNull ImageView whatsapp) {
        // No typed field is set for variant 7, so callers reach these views only through the
        // Object fields.
        variant = 7;
        this.rootView = rootView;
        this.primary = downloadIv;
        this.secondary = share;
        this.container = constraintLayout;
        this.trailing = whatsapp;
    }

    /**
     * Variant 0. secondary (also appBarMain) holds a ToolbarScreenBinding, not a view.
     */
    public MainLayoutBinding(@NonNull DrawerLayout rootView, @NonNull ToolbarScreenBinding mainView, @NonNull DrawerLayout mainLayout, @NonNull FrameLayout frameLayout, @NonNull NavigationView navView) {
        // Both the Object fields and the typed variant-0 fields are filled, so each view is
        // reachable by two names. For example, secondary and appBarMain are the same
        // ToolbarScreenBinding.
        variant = 0;
        this.rootView = rootView;
        this.secondary = mainView;
        this.primary = mainLayout;
        this.container = frameLayout;
        this.trailing = navView;
        this.appBarMain = mainView;
        this.drawerLayout = mainLayout;
        this.loginLayout = frameLayout;
        this.navView = navView;
    }

    /**
     * Inflates activity_navigation (variant 0); the first missing view is named in the
     * NullPointerException.
     */
    @NonNull
    public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching. The caller must add getRoot() to its own
        // hierarchy, and no parent layout params are applied.
        View view = inflater.inflate(R.layout.activity_navigation, null, false);
        // Set to the id of the lookup in progress, so after a break it still names the view that
        // was not found.
        int id;
        // A break out of this labelled block skips the return and reaches the throw below. The
        // only normal way out is the return.
        missingId:
        {
            id = R.id.app_bar_main;
            View appBarMain = ViewBindings.findChildViewById(view, id);
            if (appBarMain == null) {
                break missingId;
            }
            ToolbarScreenBinding appBarBinding = ToolbarScreenBinding.bindAppBar(appBarMain);
            // The root is cast rather than looked up. A layout whose root is not a DrawerLayout
            // fails here with a ClassCastException instead of the NullPointerException below.
            DrawerLayout drawerLayout = (DrawerLayout) view;
            id = R.id.login_layout;
            FrameLayout loginLayout = ViewBindings.findChildViewById(view, id);
            if (loginLayout == null) {
                break missingId;
            }
            id = R.id.nav_view;
            NavigationView navView = ViewBindings.findChildViewById(view, id);
            if (navView == null) {
                break missingId;
            }
            // drawerLayout is passed twice, as rootView and as mainLayout, so rootView, primary
            // and drawerLayout all refer to the inflated root.
            return new MainLayoutBinding(drawerLayout, appBarBinding, drawerLayout, loginLayout, navView);
        }
        // getResourceName turns the numeric id into its resource name for the message. For
        // example, a missing nav_view is reported by that name rather than by number.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    @Override
    public View getRoot() {
        // Variants 0 and 1 return their DrawerLayout or CoordinatorLayout root directly. Every
        // other variant value goes through getRootLayout.
        switch (variant) {
            case 0:
                return (DrawerLayout) rootView;
            case 1:
                return (CoordinatorLayout) rootView;
            case 2:
                return getRootLayout();
            case 3:
                return getRootLayout();
            case 4:
                return getRootLayout();
            case 5:
                return getRootLayout();
            case 6:
                return getRootLayout();
            default:
                return getRootLayout();
        }
    }

    /**
     * Casts rootView to ConstraintLayout for every variant value. Calling it on a variant 0 or 1
     * instance throws a ClassCastException, because those roots are a DrawerLayout and a
     * CoordinatorLayout.
     */
    public ConstraintLayout getRootLayout() {
        switch (variant) {
            case 2:
                return (ConstraintLayout) rootView;
            case 3:
                return (ConstraintLayout) rootView;
            case 4:
                return (ConstraintLayout) rootView;
            case 5:
                return (ConstraintLayout) rootView;
            case 6:
                return (ConstraintLayout) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }

    /**
     * Binds an existing view as variant 7. It looks up downloadIv, shareRl and whatsappIv in that
     * order, and the view itself must be a ConstraintLayout. The shareRl result is cast to
     * ImageView, so that id must belong to an ImageView, or a ClassCastException is thrown.
     */
    @NonNull
    public static MainLayoutBinding bindShareOptions(@NonNull View view) {
        int id;
        missingId:
        {
            id = R.id.downloadIv;
            ImageView downloadIv = (ImageView) ViewBindings.findChildViewById(view, id);
            if (downloadIv != null) {
                id = R.id.shareRl;
                ImageView share = (ImageView) ViewBindings.findChildViewById(view, id);
                if (share != null) {
                    // The root is cast only after the first two lookups succeed, so a missing
                    // downloadIv is reported before a wrong root type.
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    id = R.id.whatsappIv;
                    ImageView whatsapp = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (whatsapp != null) {
                        return new MainLayoutBinding(constraintLayout, downloadIv, share, constraintLayout, whatsapp);
                    }
                }
            }
        }
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /** bindShareOptions under the name RingtoneAdapter calls. */
    @NonNull
    public static MainLayoutBinding bind(@NonNull View view) {
        return bindShareOptions(view);
    }

    /**
     * Binds a toolbar layout as variant 1. It checks toolBarBackBtn, toolBarTitle and toolbarHead
     * in that order and casts the root to CoordinatorLayout. No typed field receives these views,
     * so callers read primary, secondary and trailing instead.
     */
    @NonNull
    public static MainLayoutBinding bindToolbar(@NonNull View view) {
        int id;
        missingId:
        {
            id = R.id.toolBarBackBtn;
            ImageButton back = (ImageButton) ViewBindings.findChildViewById(view, id);
            if (back != null) {
                id = R.id.toolBarTitle;
                TextView title = (TextView) ViewBindings.findChildViewById(view, id);
                if (title != null) {
                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
                    id = R.id.toolbarHead;
                    Toolbar toolbarHead = (Toolbar) ViewBindings.findChildViewById(view, id);
                    if (toolbarHead != null) {
                        // coordinatorLayout is passed as both rootView and container, so the two
                        // fields refer to the same root.
                        return new MainLayoutBinding(coordinatorLayout, back, title, coordinatorLayout, toolbarHead);
                    }
                }
            }
        }
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * Variant 4 holds two nested bindings: secondary is a SectionBinding and trailing is a
     * PanelBinding. Those two fields must be cast to binding types, not views.
     */
    public MainLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull SectionBinding section, @NonNull PanelBinding panel) {
        variant = 4;
        this.rootView = rootView;
        this.container = frameLayout;
        this.primary = frameLayout2;
        this.secondary = section;
        this.trailing = panel;
    }

    /**
     * Variant 6 fills both its typed fields and the Object fields. constraintRoot maps to primary,
     * userTierIv to secondary, userTierSummaryTv to container and userTierTv to trailing.
     */
    public MainLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView textView2) {
        variant = 6;
        this.rootView = rootView;
        this.constraintRoot = constraintLayout;
        this.userTierIv = imageView;
        this.userTierSummaryTv = textView;
        this.userTierTv = textView2;
        this.primary = constraintLayout;
        this.secondary = imageView;
        this.container = textView;
        this.trailing = textView2;
    }

    /**
     * Only bannerTitle and bannerViewPager get typed fields. The DotsIndicator and the inner
     * ConstraintLayout can be reached only as container and trailing.
     */
    public MainLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView, @NonNull ViewPager2 viewPager, @NonNull DotsIndicator dotsIndicator, @NonNull ConstraintLayout constraintLayout) {
        variant = 3;
        this.rootView = rootView;
        this.bannerTitle = textView;
        this.bannerViewPager = viewPager;
        this.primary = textView;
        this.secondary = viewPager;
        this.container = dotsIndicator;
        this.trailing = constraintLayout;
    }

    /**
     * Variant 5 sets no typed field, so all four views are read through primary, secondary,
     * container and trailing.
     */
    public MainLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedView roundedView, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull ConstraintLayout constraintLayout) {
        variant = 5;
        this.rootView = rootView;
        this.primary = roundedView;
        this.secondary = imageView;
        this.container = textView;
        this.trailing = constraintLayout;
    }

    /**
     * The variant 1 constructor that bindToolbar calls. The back button goes to primary, the title
     * to secondary and the Toolbar to trailing.
     */
    public MainLayoutBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageButton back, @NonNull TextView title, @NonNull CoordinatorLayout coordinatorLayout, @NonNull Toolbar toolbarHead) {
        variant = 1;
        this.rootView = rootView;
        this.primary = back;
        this.secondary = title;
        this.container = coordinatorLayout;
        this.trailing = toolbarHead;
    }

}
