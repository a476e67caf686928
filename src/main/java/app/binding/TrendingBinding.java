/*
 * Wraps a titled list widget's views. bind looks each view up by ID under the given root and
 * always builds variant 0. The public constructor lets a caller build any variant from views it
 * already holds, passing one list that lands in two fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quameno.R;

/**
 * A titled widget with a list: fragment_whatsapp (variant 0, from bind) and fragment_trending
 * (variant 1, built by TrendingFragment). The list is read as whatsAppRv or trendingRv; both name
 * the same RecyclerView.
 */
public final class TrendingBinding implements ViewBinding {
    /**
     * Always 0 when the binding comes from bind; the constructor stores whatever value it is
     * given.
     */
    public final int variant;

    private final ConstraintLayout rootView;

    public final TextView seeAllBtn;

    public final RecyclerView trendingRv;

    public final RecyclerView whatsAppRv;

    public final ImageView widgetIcon;

    public final TextView widgetTitle;

    public TrendingBinding(ConstraintLayout rootView, TextView seeAllBtn, RecyclerView list, ImageView widgetIcon,
            TextView widgetTitle, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.seeAllBtn = seeAllBtn;
        this.trendingRv = list;
        this.whatsAppRv = list;
        this.widgetIcon = widgetIcon;
        this.widgetTitle = widgetTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Binds fragment_whatsapp; the first missing view is named in the NullPointerException.
     */
    public static TrendingBinding bind(View rootView) {
        // Kept outside the labeled block so that after a break it still holds the ID of the view
        // that was not found.
        int id;
        // Each lookup that finds nothing breaks out to the throw below, in the order seeAllBtn,
        // whatsAppRv, widgetIcon, widgetTitle, so the first missing one is reported. Reaching the
        // return means all four views were found.
        missingId:
        {
            id = R.id.seeAllBtn;
            TextView seeAllBtn = ViewBindings.findChildViewById(rootView, id);
            if (seeAllBtn == null) {
                break missingId;
            }
            id = R.id.whatsAppRv;
            RecyclerView whatsAppRv = ViewBindings.findChildViewById(rootView, id);
            if (whatsAppRv == null) {
                break missingId;
            }
            id = R.id.widgetIcon;
            ImageView widgetIcon = ViewBindings.findChildViewById(rootView, id);
            if (widgetIcon == null) {
                break missingId;
            }
            id = R.id.widgetTitle;
            TextView widgetTitle = ViewBindings.findChildViewById(rootView, id);
            if (widgetTitle == null) {
                break missingId;
            }
            // The cast expects the root passed to bind to be a ConstraintLayout; any other root
            // type fails here with a ClassCastException.
            return new TrendingBinding((ConstraintLayout) rootView, seeAllBtn, whatsAppRv, widgetIcon, widgetTitle, 0);
        }
        // For example, if widgetIcon is absent, id is R.id.widgetIcon and getResourceName gives
        // its full name in package:id/entry form, which ends up in the exception message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
