/*
 * Holds one of five layouts, each a ConstraintLayout root with two views; the constructor that
 * runs, picked by argument types, sets variant from 0 to 4. bindMainContent builds variant 0 from
 * an existing view. bottomNavigation and assemblyName are the only typed child views, set just for
 * variants 0 and 4 and null otherwise. getRoot and getRootLayout return rootLayout on every path.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.quameno.R;
import com.quameno.framework.util.RoundedView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TabbedContentBinding
implements ViewBinding {
    /**
     * Holds a BottomNavigationView in variant 0, ViewPager in 1, ImageView in 2, RecyclerView in 3
     * and TextView in 4.
     */
    public final Object contentView;
    /**
     * Holds a FragmentContainerView in variant 0, TabLayout in 1, RoundedView in 2, RelativeLayout
     * in 3 and ConstraintLayout in 4.
     */
    public final Object secondaryView;
    public final ConstraintLayout rootLayout;
    public final int variant;

    /** Variant 0 (content_main), read by NavigationActivity. */
    public BottomNavigationView bottomNavigation;

    /** The name of an assembly row (variant 4). */
    public TextView assemblyName;

    public TabbedContentBinding(ConstraintLayout constraintLayout, BottomNavigationView bottomNavigationView, FragmentContainerView fragmentContainerView) {
        this.variant = 0;
        this.rootLayout = constraintLayout;
        this.bottomNavigation = bottomNavigationView;
        // The same view is also kept typed in bottomNavigation, so callers need not cast
        // contentView.
        this.contentView = bottomNavigationView;
        this.secondaryView = fragmentContainerView;
    }

    public TabbedContentBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView, RelativeLayout relativeLayout) {
        this.variant = 3;
        this.rootLayout = constraintLayout;
        this.contentView = recyclerView;
        this.secondaryView = relativeLayout;
    }

    public TabbedContentBinding(ConstraintLayout constraintLayout, TextView textView, ConstraintLayout constraintLayout2) {
        this.variant = 4;
        this.rootLayout = constraintLayout;
        this.contentView = textView;
        // The same view is also kept typed in assemblyName.
        this.assemblyName = textView;
        this.secondaryView = constraintLayout2;
    }

    public TabbedContentBinding(ConstraintLayout constraintLayout, ViewPager viewPager, TabLayout tabLayout) {
        this.variant = 1;
        this.rootLayout = constraintLayout;
        this.contentView = viewPager;
        this.secondaryView = tabLayout;
    }

    public TabbedContentBinding(ConstraintLayout constraintLayout, ImageView imageView, RoundedView roundedView) {
        this.variant = 2;
        this.rootLayout = constraintLayout;
        this.contentView = imageView;
        this.secondaryView = roundedView;
    }

    /**
     * Binds content_main (variant 0); the first missing view is named in the NullPointerException.
     */
    public static TabbedContentBinding bindMainContent(View view) {
        // id is reassigned before each lookup, so at the throw it names the missing view:
        // R.id.bottomNavigation if the first lookup fails, R.id.nav_host_fragment if the second
        // does.
        int id = R.id.bottomNavigation;
        BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(view, id);
        if (bottomNavigation != null) {
            id = R.id.nav_host_fragment;
            FragmentContainerView navHostFragment = ViewBindings.findChildViewById(view, id);
            if (navHostFragment != null) {
                // The root must be a ConstraintLayout, or this cast throws ClassCastException.
                return new TabbedContentBinding((ConstraintLayout) view, bottomNavigation, navHostFragment);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        // Every case, and case 0 falling out of the switch, returns getRootLayout.
        switch (this.variant) {
            default: {
                return this.getRootLayout();
            }
            case 4: {
                return this.getRootLayout();
            }
            case 3: {
                return this.getRootLayout();
            }
            case 2: {
                return this.getRootLayout();
            }
            case 1: {
                return this.getRootLayout();
            }
            case 0: 
        }
        return this.getRootLayout();
    }

    public ConstraintLayout getRootLayout() {
        switch (this.variant) {
            default: {
                return this.rootLayout;
            }
            case 4: {
                return this.rootLayout;
            }
            case 3: {
                return this.rootLayout;
            }
            case 2: {
                return this.rootLayout;
            }
            case 1: {
                return this.rootLayout;
            }
            case 0: 
        }
        return this.rootLayout;
    }
}
