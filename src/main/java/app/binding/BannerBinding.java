/*
 * Binds the banner card layout for data binding. The views are mapped into seven slots once, and
 * slots 1 to 6 go to the superclass as two images, three texts and a button. The root card in slot
 * 0 only has its tag cleared. A dirty-flag word under the instance lock tells whether a pass is
 * due: the constructor marks one and requests it, and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quameno.R;

public class BannerBinding
extends BaseScreenBinding {
    /**
     * Maps view ids to slot indexes; this order fixes which view the superclass gets in each
     * position, e.g. R.id.name goes to slot 3 and becomes the third view argument.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.blur_bg, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.no_question, 4);
        sViewsWithIds.put(R.id.points, 5);
        sViewsWithIds.put(R.id.start, 6);
    }

    public BannerBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, sViewsWithIds));
    }

    // Receives the views of the layout, mapped once, and hands them to the superclass.
    private BannerBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The argument order follows the table: banner, blur_bg, name, no_question, points, start.
        super(dataBindingComponent, view, 0, (ImageView)bindings[1], (ImageView)bindings[2], (TextView)bindings[3], (TextView)bindings[4], (TextView)bindings[5], (Button)bindings[6]);
        ((CardView)bindings[0]).setTag(null);
        // Registers this binding on the root view under R.id.dataBinding.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Nonzero so hasPendingBindings reports a pending pass after construction.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Nothing is bound; a pass resets the flags to 0 so hasPendingBindings turns false.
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
     * No observable fields exist, so no change ever requests a rebind.
     */
    @Override
    public boolean onFieldChange(int n, Object object, int n2) {
        return false;
    }
}
