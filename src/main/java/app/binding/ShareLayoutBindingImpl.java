/*
 * Binds the profile share layout, which has no observable data. The constructor locates the root
 * and eleven views by id, hands them to ShareLayoutBinding and leaves one dirty bit, so one empty
 * bind pass runs and clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quameno.R;

public class ShareLayoutBindingImpl extends ShareLayoutBinding {
   /**
    * Slot 0 is the root LinearLayout, and the ids map to slots 1 to 11. The constructor casts the
    * slots into the base constructor's order; for example, slot 11 becomes inviteButton and slot 7
    * becomes wpIcon.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();

   public long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.top_layout, 1);
      sViewsWithIds.put(R.id.share_image, 2);
      sViewsWithIds.put(R.id.refer_text, 3);
      sViewsWithIds.put(R.id.share_code_text, 4);
      sViewsWithIds.put(R.id.bottom_icons1, 5);
      sViewsWithIds.put(R.id.fb_icon, 6);
      sViewsWithIds.put(R.id.wpIcon, 7);
      sViewsWithIds.put(R.id.bottom_icons2, 8);
      sViewsWithIds.put(R.id.insta_icon, 9);
      sViewsWithIds.put(R.id.twitterIcon, 10);
      sViewsWithIds.put(R.id.inviteButton, 11);
   }

   public ShareLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
      // 12 slots: the root plus the eleven mapped ids.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sViewsWithIds));
   }

   private ShareLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // A count of 0 registers no observed fields, so onFieldChange returns false and no data
      // change schedules a rebind.
      super(bindingComponent, root, 0, (LinearLayout) bindings[5], (LinearLayout) bindings[8],
            (ImageView) bindings[6], (ImageView) bindings[9], (Button) bindings[11], (TextView) bindings[3],
            (TextView) bindings[4], (ImageView) bindings[2], (ConstraintLayout) bindings[1],
            (ImageView) bindings[10], (ImageView) bindings[7]);
      ((LinearLayout) bindings[0]).setTag(null);
      root.setTag(R.id.dataBinding, this);
      synchronized (this) {
         // Setting one bit keeps hasPendingBindings true until the first pass.
         mDirtyFlags = 1L;
      }
      requestRebind();
   }

   @Override
   public void executeBindings() {
      // With nothing to bind, the pass only clears the bits.
      synchronized (this) {
         mDirtyFlags = 0L;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
