/*
 * Declares the abstract binding for the feedback screen. The constructor receives the views found
 * in the layout. It keeps the submit button, container, title card, loader and scroll view as
 * public fields, and passes only the component, root and observed-field count on to
 * ViewDataBinding. The name, number and suggestion input layouts, the guideline and the toolbar
 * binding are accepted but not stored. The view model is held in mViewModel, and subclasses must
 * implement setViewModel to store it and refresh the views.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.quameno.framework.presentation.ui.feedback.FeedbackViewModel;

public abstract class FeedbackBinding extends ViewDataBinding {
   public FeedbackViewModel mViewModel;

   public final Button submitButton;

   public final ConstraintLayout containerLayout;

   public final CardView titleCard;

   public final RelativeLayout loaderLayout;

   public final ScrollView scrollView;

   public FeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
         Button submitButton, ConstraintLayout containerLayout, Guideline guideline,
         CardView titleCard, RelativeLayout loaderLayout, ScrollView scrollView,
         TextInputLayout tilName, TextInputLayout tilNumber, TextInputLayout tilSuggestion,
         MainLayoutBinding toolBarView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.submitButton = submitButton;
      this.containerLayout = containerLayout;
      this.titleCard = titleCard;
      this.loaderLayout = loaderLayout;
      this.scrollView = scrollView;
   }

   public abstract void setViewModel(FeedbackViewModel viewModel);

   public FeedbackViewModel getViewModel() {
      return mViewModel;
   }
}
