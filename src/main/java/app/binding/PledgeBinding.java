/*
 * Declares the pledge screen's data binding: four views fixed at construction, plus a
 * PledgeViewModel that a subclass binds through setViewModel. inflate builds the concrete
 * PledgeDetailBinding from fragment_pledge, so callers get the working subclass through this base
 * type.
 */
package app.binding;

import com.quameno.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quameno.framework.presentation.ui.pledge.PledgeViewModel;

public abstract class PledgeBinding extends ViewDataBinding {

    public static final int defaultIndex;

    public final ImageView bannerImage;

    public final Button submitButton;

    public final ScrollView scrollContainer;

    public final TextView detailsText;

    /**
     * Set through setViewModel, which also marks the binding dirty and requests a rebind.
     */
    protected PledgeViewModel viewModel;

    static {
        defaultIndex = 0;
    }

    public PledgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button submitButton, ImageView bannerImage, ScrollView scrollContainer,
            TextView detailsText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.bannerImage = bannerImage;
        this.scrollContainer = scrollContainer;
        this.detailsText = detailsText;
    }

    public abstract void setViewModel(PledgeViewModel viewModel);

    public PledgeViewModel getViewModel() {
        return viewModel;
    }


    /** Inflates fragment_pledge (PledgeFragment). */
    public static PledgeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The binding component is null, and attachToParent goes to LayoutInflater unchanged. When
        // it is true and parent is non-null, LayoutInflater returns parent, and that view is what
        // PledgeDetailBinding receives.
        return new PledgeDetailBinding(null, inflater.inflate(R.layout.fragment_pledge, parent, attachToParent));
    }
}
