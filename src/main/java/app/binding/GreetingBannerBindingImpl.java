/*
 * Builds the greeting banner binding from an inflated root. mapBindings walks the view tree once
 * and fills a four-slot array using the id table. The private constructor then casts each slot to
 * its view type, and a rebind is requested. executeBindings only resets the dirty flags and
 * updates no view, so the pending state drops to zero once the scheduled rebind runs.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quameno.R;

public class GreetingBannerBindingImpl extends GreetingBannerBinding  {

    /**
     * Maps each view id to its slot in the array that mapBindings returns. The ids sit in slots 1
     * to 3 and slot 0 holds the root, which is why 4 is passed as the array size.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts at -1, with all bits set, and the constructor then sets it to 1. Any non-zero value
     * makes hasPendingBindings report true.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.quizBannerRl, 1);
        sViewsWithIds.put(R.id.quizBannerIv, 2);
        sViewsWithIds.put(R.id.greetingRv, 3);
    }

    public GreetingBannerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The slot numbers here must match the id table: slot 3 is cast to RecyclerView, 2 to
        // ImageView and 1 to ConstraintLayout. Slot 0, the root, must be a LinearLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sViewsWithIds));
    }
    private GreetingBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Storing this binding on the root under R.id.dataBinding lets the data-binding library
        // find the instance again from the view.
        root.setTag(R.id.dataBinding, this);
        // The flag is written under the instance lock because executeBindings and
        // hasPendingBindings read and clear it under the same lock.
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it now. Until it runs, hasPendingBindings
        // returns true.
        requestRebind();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0x0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only a zero test is made, so the -1 start value and the 1 set in the constructor
            // both count as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // The binding tracks no observables, which matches the 0 passed as the local field count.
        // No field change ever triggers a rebind.
        return false;
    }
}
