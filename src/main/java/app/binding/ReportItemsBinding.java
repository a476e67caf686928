/*
 * Declares the abstract binding for a layout with a title and four matching cards. Each card holds
 * an image, a button row with report and audio buttons, an audio image button and a loader. The
 * constructor receives every view but stores none, passing only the component, root and
 * observed-field count to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ReportItemsBinding extends ViewDataBinding {
   /**
    * Views arrive grouped by type, and within each type in the order four, one, three, two.
    */
   public ReportItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
         Button btnAudioFour, Button btnAudioOne, Button btnAudioThree, Button btnAudioTwo,
         Button btnReportFour, Button btnReportOne, Button btnReportThree, Button btnReportTwo,
         ConstraintLayout clBtnsFour, ConstraintLayout clBtnsOne, ConstraintLayout clBtnsThree,
         ConstraintLayout clBtnsTwo, CardView cvFour, CardView cvOne, CardView cvThree,
         CardView cvTwo, ImageButton ibAudioFour, ImageButton ibAudioOne, ImageButton ibAudioThree,
         ImageButton ibAudioTwo, ImageView ivFour, ImageView ivOne, ImageView ivThree,
         ImageView ivTwo, RelativeLayout rlLoaderFour, RelativeLayout rlLoaderOne,
         RelativeLayout rlLoaderThree, RelativeLayout rlLoaderTwo, TextView tvTitle) {
      super(_bindingComponent, _root, _localFieldCount);
   }
}
