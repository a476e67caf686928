/*
 * Binds the pledge screen to a PledgeViewModel. toastMessage is rendered as HTML into detailsText,
 * isLoading swaps the submit button and scroll area for the progress bar, and submit clicks run
 * handle. Changes set bits in dirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the lock and refreshes only the views the bits touch.
 */
package app.binding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.quameno.R;
import com.quameno.framework.presentation.ui.pledge.PledgeViewModel;

import analytics.UserPreferences;
import manifesto.listeners.ClickForwarder;

public class PledgeDetailBinding extends PledgeBinding implements ClickForwarder.ClickHandler {

    public static final SparseIntArray sViewsWithIds;

    // Bit 0: toast text, bit 1: loading state, bit 2: view model, bit 3: click listener
    public long dirtyFlags;

    public final ProgressBar progressBar;

    public final View.OnClickListener clickCallback;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_banner, 5);
    }

    public PledgeDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sViewsWithIds));
    }

    private PledgeDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 0 root ConstraintLayout, 1 progressBar, 2 scrollContainer, 3 detailsText,
        // 4 submitButton, 5 bannerImage. The count of 2 is the two observed LiveData fields.
        super(bindingComponent, root, 2, (Button) bindings[4], (ImageView) bindings[5], (ScrollView) bindings[2], (TextView) bindings[3]);
        dirtyFlags = -1;
        // Tags used to locate views are cleared once the views are mapped, and the root is tagged
        // with this binding so it can be found from the view.
        submitButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        progressBar = (ProgressBar) bindings[1];
        progressBar.setTag(null);
        scrollContainer.setTag(null);
        detailsText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Clicks reach handle through this listener with source id 1. handle ignores the
        // id, since there is only one click source.
        clickCallback = new ClickForwarder(this, 1);
        synchronized (this) {
            // Only bit 3 is set, yet 8 falls inside both the 0xd and 0xe masks, so the first
            // executeBindings also fills the text and the visibilities.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    /**
     * With no ViewModel set, a click does nothing.
     */
    @Override
    public final void handle(int sourceId, View callbackArg0) {
        PledgeViewModel viewModel = this.viewModel;
        String value;
        boolean isName;
        boolean viewModelJavaLangObjectNull;

        viewModelJavaLangObjectNull = viewModel != null;
        if (viewModelJavaLangObjectNull) {
            value = UserPreferences.PreferenceKey.NAME.getString();
            // An empty or missing saved name sets submittingState to true instead of saving; any
            // other name saves the pledge with the fixed arguments.
            if (value != null && value.length() != 0) {
                isName = false;
            } else {
                isName = true;
            }
            if (isName) {
                viewModel.submittingState.setValue(true);
            } else {
                viewModel.savePledge("1", "Generate Pledge");
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int isLoadingAndroidDatabindingLibraryDataBindingInternalBindableSafeUnboxisLoaded;
        int progressBarAndroidXVisibility;
        synchronized (this) {
            // Copying and zeroing under the lock means a change that arrives while views are being
            // set raises bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean isLoadingAndroidxLifecycleLiveDataT = false;
        Spanned androidtextHtmlFromHtmlToastMessageAndroidxLifecycleLiveDataT = null;
        PledgeViewModel viewModel = this.viewModel;
        LiveData localViewModelToastMessageCopy = null;
        LiveData localViewModelIsLoadingCopy = null;
        Boolean isLoadingAndroidxLifecycleLiveDataT2 = null;
        if ((0xfL & dirtyFlags) != 0) {





            // 0xd covers bits 0, 2 and 3: new toast text, a new ViewModel, or the first pass. For
            // example, setViewModel's 4 gives 4 & 0xd = 4, so the text is read again.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.toastMessage
                    localViewModelToastMessageCopy = viewModel.toastMessage;
                }
                // Moves observation slot 0 onto the current toastMessage, or onto null when there
                // is no ViewModel, so an old ViewModel's LiveData stops raising bit 0.
                updateLiveDataRegistration(0, localViewModelToastMessageCopy);



                androidtextHtmlFromHtmlToastMessageAndroidxLifecycleLiveDataT = HtmlCompat.fromHtml(localViewModelToastMessageCopy != null ? (String) localViewModelToastMessageCopy.getValue() : null, 0);
            }
            // 0xe covers bits 1, 2 and 3: loading state, a new ViewModel, or the first pass.
            if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.isLoading
                    localViewModelIsLoadingCopy = viewModel.isLoading;
                }
                updateLiveDataRegistration(1, localViewModelIsLoadingCopy);



                isLoadingAndroidxLifecycleLiveDataT2 = (localViewModelIsLoadingCopy != null ? (Boolean) localViewModelIsLoadingCopy.getValue() : null);
                // A null ViewModel, LiveData or value unboxes to false, which counts as not
                // loading.
                isLoadingAndroidxLifecycleLiveDataT = ViewDataBinding.safeUnbox(isLoadingAndroidxLifecycleLiveDataT2);
                if ((dirtyFlags & 0xeL) != 0) {
                    if (isLoadingAndroidxLifecycleLiveDataT) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                    }
                }
                // Loading sets submitButton and scrollContainer to GONE and shows progressBar; not
                // loading does the reverse.
                isLoadingAndroidDatabindingLibraryDataBindingInternalBindableSafeUnboxisLoaded = isLoadingAndroidxLifecycleLiveDataT ? View.GONE : View.VISIBLE;
                progressBarAndroidXVisibility = isLoadingAndroidxLifecycleLiveDataT ? View.VISIBLE : View.GONE;
            } else {
                isLoadingAndroidDatabindingLibraryDataBindingInternalBindableSafeUnboxisLoaded = 0;
                progressBarAndroidXVisibility = 0;
            }
        } else {
            isLoadingAndroidDatabindingLibraryDataBindingInternalBindableSafeUnboxisLoaded = 0;
            progressBarAndroidXVisibility = 0;
        }
        // Only bit 3 attaches the click listener. It is therefore set on the first pass and not
        // again after setViewModel or LiveData changes.
        if ((0x8L & dirtyFlags) != 0) {

            this.submitButton.setOnClickListener(this.clickCallback);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.submitButton.setVisibility(isLoadingAndroidDatabindingLibraryDataBindingInternalBindableSafeUnboxisLoaded);
            this.progressBar.setVisibility(progressBarAndroidXVisibility);
            this.scrollContainer.setVisibility(isLoadingAndroidDatabindingLibraryDataBindingInternalBindableSafeUnboxisLoaded);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.detailsText, (CharSequence) androidtextHtmlFromHtmlToastMessageAndroidxLifecycleLiveDataT);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * localFieldId 0 is toastMessage and 1 is isLoading, matching the registration slots. fieldId
     * 0 means the value changed: the matching bit is set and true is returned so a rebind is
     * scheduled. Any other fieldId is ignored.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelToastMessage((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoading((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelToastMessage(LiveData ViewModelToastMessage, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    dirtyFlags |= 1;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsLoading(LiveData ViewModelIsLoading, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    dirtyFlags |= 2;
                }
                return true;
        }
        return false;
    }

    /**
     * Sets bit 2, so the next pass re-reads both LiveData from the new ViewModel and re-registers
     * their observers; notifyPropertyChanged(1) notifies listeners of property id 1.
     */
    @Override
    public void setViewModel(PledgeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

}
