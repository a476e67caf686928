/*
 * Binds the report-items layout, which has no observable data. The constructor locates the root
 * and all 29 named views, hands them to ReportItemsBinding and leaves one dirty bit, so a single
 * empty bind pass follows. No method here marks the binding dirty again after that pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quameno.R;

public class ReportItemsBindingImpl extends ReportItemsBinding {
   /**
    * Every view apart from the root is found by id. Slot 1 is the title, and each card takes seven
    * consecutive slots: card one 2 to 8, card two 9 to 15, card three 16 to 22 and card four 23 to
    * 29.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();

   public long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.tv_title, 1);
      sViewsWithIds.put(R.id.cv_one, 2);
      sViewsWithIds.put(R.id.iv_one, 3);
      sViewsWithIds.put(R.id.cl_btns_one, 4);
      sViewsWithIds.put(R.id.btn_report_one, 5);
      sViewsWithIds.put(R.id.ib_audio_one, 6);
      sViewsWithIds.put(R.id.rl_loader_one, 7);
      sViewsWithIds.put(R.id.btn_audio_one, 8);
      sViewsWithIds.put(R.id.cv_two, 9);
      sViewsWithIds.put(R.id.iv_two, 10);
      sViewsWithIds.put(R.id.cl_btns_two, 11);
      sViewsWithIds.put(R.id.btn_report_two, 12);
      sViewsWithIds.put(R.id.ib_audio_two, 13);
      sViewsWithIds.put(R.id.rl_loader_two, 14);
      sViewsWithIds.put(R.id.btn_audio_two, 15);
      sViewsWithIds.put(R.id.cv_three, 16);
      sViewsWithIds.put(R.id.iv_three, 17);
      sViewsWithIds.put(R.id.cl_btns_three, 18);
      sViewsWithIds.put(R.id.btn_report_three, 19);
      sViewsWithIds.put(R.id.ib_audio_three, 20);
      sViewsWithIds.put(R.id.rl_loader_three, 21);
      sViewsWithIds.put(R.id.btn_audio_three, 22);
      sViewsWithIds.put(R.id.cv_four, 23);
      sViewsWithIds.put(R.id.iv_four, 24);
      sViewsWithIds.put(R.id.cl_btns_four, 25);
      sViewsWithIds.put(R.id.btn_report_four, 26);
      sViewsWithIds.put(R.id.ib_audio_four, 27);
      sViewsWithIds.put(R.id.rl_loader_four, 28);
      sViewsWithIds.put(R.id.btn_audio_four, 29);
   }

   public ReportItemsBindingImpl(DataBindingComponent bindingComponent, View root) {
      // The slot count of 30 is the root in slot 0 plus the 29 mapped ids.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, sViewsWithIds));
   }

   private ReportItemsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // A local field count of 0 registers no LiveData or observable, which is why onFieldChange
      // has nothing to handle. The casts reorder the slots into the base constructor's
      // type-grouped order; for example, the audio buttons come from slots 29, 8, 22 and 15,
      // giving four, one, three, two.
      super(bindingComponent, root, 0, (Button) bindings[29], (Button) bindings[8], (Button) bindings[22],
            (Button) bindings[15], (Button) bindings[26], (Button) bindings[5], (Button) bindings[19],
            (Button) bindings[12], (ConstraintLayout) bindings[25], (ConstraintLayout) bindings[4],
            (ConstraintLayout) bindings[18], (ConstraintLayout) bindings[11], (CardView) bindings[23],
            (CardView) bindings[2], (CardView) bindings[16], (CardView) bindings[9],
            (ImageButton) bindings[27], (ImageButton) bindings[6], (ImageButton) bindings[20],
            (ImageButton) bindings[13], (ImageView) bindings[24], (ImageView) bindings[3],
            (ImageView) bindings[17], (ImageView) bindings[10], (RelativeLayout) bindings[28],
            (RelativeLayout) bindings[7], (RelativeLayout) bindings[21], (RelativeLayout) bindings[14],
            (TextView) bindings[1]);
      ((ConstraintLayout) bindings[0]).setTag(null);
      root.setTag(R.id.dataBinding, this);
      synchronized (this) {
         // One bit is enough to keep hasPendingBindings true until the first executeBindings runs.
         mDirtyFlags = 1L;
      }
      requestRebind();
   }

   @Override
   public void executeBindings() {
      // With no bound expressions, the pass only clears the bits.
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
      // No observed fields are registered, so no change notification requests a rebind.
      return false;
   }
}
