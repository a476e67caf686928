/*
 * Binds the audio player card layout for data binding. The public constructor maps the layout's
 * views into seven slots once, and the private one passes them to the superclass in a fixed slot
 * order. It then registers the binding on the root view and asks for a first pass. A dirty-flag
 * word, guarded by the instance lock, records whether a pass is due: the constructor sets it,
 * executeBindings clears it and hasPendingBindings reads it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quameno.R;

public class AudioPlayerBinding
extends ActionButtonsBinding {
    /**
     * Maps each view id to its slot in the mapped array; slots 1 to 6 come from this table, and
     * slot 0 is not listed here but is read below as the CardView.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 with every bit set. The constructor replaces it with 1 and executeBindings with
     * 0, and hasPendingBindings tests only for nonzero.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.iv_one, 1);
        sViewsWithIds.put(R.id.cl_btns_one, 2);
        sViewsWithIds.put(R.id.btn_report_one, 3);
        sViewsWithIds.put(R.id.ib_audio_one, 4);
        sViewsWithIds.put(R.id.rl_loader_one, 5);
        sViewsWithIds.put(R.id.btn_audio_one, 6);
    }

    public AudioPlayerBinding(DataBindingComponent dataBindingComponent, View view) {
        // The 7 is the slot count: the six ids in the table plus slot 0.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, sViewsWithIds));
    }

    // Receives the views of the layout, mapped once, and hands them to the superclass.
    private AudioPlayerBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (Button)bindings[6], (Button)bindings[3], (ConstraintLayout)bindings[2], (CardView)bindings[0], (ImageButton)bindings[4], (ImageView)bindings[1], (RelativeLayout)bindings[5]);
        this.card.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so the binding can be found
        // again from the view.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Set a nonzero flag before the call below, so hasPendingBindings reports a pending pass.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        // No variables are bound, so a pass only resets the flags to 0, and hasPendingBindings
        // returns false until something sets them again.
        synchronized (this) {
            this.mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * No observable fields are tracked, so a field change never marks this binding dirty.
     */
    @Override
    public boolean onFieldChange(int n, Object object, int n2) {
        return false;
    }
}
