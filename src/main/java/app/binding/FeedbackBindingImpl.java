/*
 * Binds the feedback screen's views to FeedbackViewModel. setViewModel or a LiveData change sets
 * bits in mDirtyFlags and schedules a rebind. executeBindings then takes and clears those bits,
 * re-subscribes the changed LiveData fields and writes only the views whose bits are set, so the
 * name, email and message text, the button/loader swap and the form/result swap update
 * independently. Typing in the message field flows back into messageText through the inverse
 * listener. The submit button reaches handle, which checks the message and launches the post on
 * the view model's coroutine scope.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quameno.R;
import com.quameno.framework.datasource.network.model.FeedbackPostData;
import com.quameno.framework.presentation.ui.feedback.FeedbackViewModel;

import manifesto.listeners.ClickForwarder;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.ViewModelKt;
import app.feedback.SubmitFeedbackKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import analytics.UserPreferences;

/**
 * handle is the ClickHandler method (submit feedback). The submit button's listener is a ClickForwarder
 * created with this handler and source id 1.
 */
public class FeedbackBindingImpl extends FeedbackBinding implements ClickForwarder.ClickHandler {
   /**
    * Maps the ids of views that carry no binding tag to array slots 9 to 13 for mapBindings, while
    * the constructor reads slots 0 to 8 directly.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();

   /**
    * This is the reverse half of the two-way binding on the message field. On each edit it copies
    * the field's current text into messageText, turning a null Editable into null. It does nothing
    * while no view model or messageText is set.
    */
   public InverseBindingListener mboundView7androidTextAttrChanged = new InverseBindingListener() {
      @Override
      public void onChange() {
         String text = mboundView7.getText() != null ? mboundView7.getText().toString() : null;
         FeedbackViewModel viewModel = mViewModel;
         if (viewModel != null && viewModel.messageText != null) {
            viewModel.messageText.setValue(text);
         }
      }
   };

   // Dirty bits: 0x1 email, 0x2 loader, 0x4 message, 0x8 submitted, 0x10 name,
   // 0x20 view model, 0x40 initial bind.
   public long mDirtyFlags = -1L;

   /**
    * mboundView5 receives nameText, mboundView6 receives emailText and mboundView7 receives
    * messageText, and mboundView7 is the only field written back to the view model.
    */
   public final TextInputEditText mboundView5;

   public final TextInputEditText mboundView6;

   public final TextInputEditText mboundView7;

   /**
    * Built once in the constructor and attached only on the initial bind, so the button keeps one
    * listener instance for the life of the binding.
    */
   public final View.OnClickListener mCallback1;

   static {
      sViewsWithIds.put(R.id.toolBarView, 9);
      sViewsWithIds.put(R.id.guideline, 10);
      sViewsWithIds.put(R.id.til_name, 11);
      sViewsWithIds.put(R.id.til_number, 12);
      sViewsWithIds.put(R.id.til_suggestion, 13);
   }

   public FeedbackBindingImpl(DataBindingComponent bindingComponent, View root) {
      // mapBindings walks the inflated tree once and returns a 14-slot array, and the private
      // constructor casts each slot to its view type.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sViewsWithIds));
   }

   private FeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 5, (Button) bindings[8], (ConstraintLayout) bindings[3],
            (Guideline) bindings[10], (CardView) bindings[1], (RelativeLayout) bindings[2],
            (ScrollView) bindings[4], (TextInputLayout) bindings[11], (TextInputLayout) bindings[12],
            (TextInputLayout) bindings[13],
            bindings[9] != null ? MainLayoutBinding.bindToolbar((View) bindings[9]) : null);
      // The tags served only to locate these views during mapBindings, so they are cleared once
      // the views are held.
      this.submitButton.setTag(null);
      this.containerLayout.setTag(null);
      this.titleCard.setTag(null);
      ((ConstraintLayout) bindings[0]).setTag(null);
      this.mboundView5 = (TextInputEditText) bindings[5];
      this.mboundView5.setTag(null);
      this.mboundView6 = (TextInputEditText) bindings[6];
      this.mboundView6.setTag(null);
      this.mboundView7 = (TextInputEditText) bindings[7];
      this.mboundView7.setTag(null);
      this.loaderLayout.setTag(null);
      this.scrollView.setTag(null);
      // Storing the binding under R.id.dataBinding lets a later lookup from the root view return
      // this same instance.
      root.setTag(R.id.dataBinding, this);
      this.mCallback1 = new ClickForwarder(this, 1);
      synchronized (this) {
         mDirtyFlags = 64L;
      }
      // The first pass runs even with no view model, because every mask includes 0x40. The texts
      // are set to null, loading reads false (button 0 visible, loader 8 gone) and submitted reads
      // false (container 8 gone, scroll view 0 visible).
      requestRebind();
   }

   /**
    * sourceId and view are ignored, and nothing happens without a view model. An empty message
    * sets isFailed to true and sends nothing. Otherwise the stored user id, the three UTM values
    * of feedbackEntity and the message are packed into FeedbackPostData.
    */
   @Override
   public final void handle(int sourceId, View view) {
      FeedbackViewModel viewModel = this.mViewModel;
      if (viewModel != null) {
         Object message = viewModel.messageText.getValue();
         if (((CharSequence) message).length() == 0) {
            viewModel.isFailed.setValue(Boolean.TRUE);
         } else {
            String userIdText = UserPreferences.PreferenceKey.USER_ID.getString();
            if (userIdText == null) {
               userIdText = "";
            }
            // A missing or empty stored user id becomes 0, and any other text is parsed as a
            // decimal int, for example "42" gives 42.
            int userId = userIdText.length() > 0 ? Integer.parseInt(userIdText) : 0;
            String utmSource = viewModel.feedbackEntity.getUtmSource();
            String utmMedium = viewModel.feedbackEntity.getUtmMedium();
            String utmCampaign = viewModel.feedbackEntity.getUtmCampaign();
            String messageValue = (String) viewModel.messageText.getValue();
            FeedbackPostData data = new FeedbackPostData(userId, utmSource, utmMedium, utmCampaign, messageValue);
            // The post runs on the view model's scope, so it is cancelled when the view model is
            // cleared. handle returns at once without waiting for submitClick.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE,
                  CoroutineStart.DEFAULT, (scope, continuation) -> SubmitFeedbackKt.submitClick(viewModel, data, continuation));
         }
      }
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      // Bits are taken and cleared under the lock, so a change that arrives while the views are
      // being written sets fresh bits and leads to a later pass instead of being lost.
      synchronized (this) {
         dirtyFlags = mDirtyFlags;
         mDirtyFlags = 0L;
      }
      FeedbackViewModel viewModel = this.mViewModel;
      String emailValue;
      String messageValue;
      String nameValue;
      int containerVisibility;
      int scrollVisibility;
      int loaderVisibility;
      int buttonVisibility;
      // 0x7f covers all seven bits. Each section tests its own LiveData bit together with 0x20 and
      // 0x40, so a new view model or the first bind refreshes every field; for example, 0x61 is
      // email 0x1 plus 0x20 plus 0x40.
      if ((dirtyFlags & 0x7fL) != 0L) {
         if ((dirtyFlags & 0x61L) != 0L) {
            LiveData emailText;
            if (viewModel != null) {
               emailText = viewModel.emailText;
            } else {
               emailText = null;
            }
            // updateLiveDataRegistration moves observation of local field 0 to the current
            // emailText and drops the previous source, while null only stops observing. This index
            // is the one onFieldChange later receives.
            updateLiveDataRegistration(0, emailText);
            if (emailText != null) {
               emailValue = (String) emailText.getValue();
            } else {
               emailValue = null;
            }
         } else {
            emailValue = null;
         }
         long loaderFlags = dirtyFlags & 0x62L;
         if (loaderFlags != 0L) {
            LiveData loader;
            if (viewModel != null) {
               loader = viewModel.isLoading;
            } else {
               loader = null;
            }
            updateLiveDataRegistration(1, loader);
            // safeUnbox turns a null or unset value into false, so with no loader value the button
            // shows and the loader stays hidden.
            boolean loading = safeUnbox(loader != null ? (Boolean) loader.getValue() : null);
            if (loaderFlags != 0L) {
               if (loading) {
                  dirtyFlags = dirtyFlags | 0x100L | 1024L;
               } else {
                  dirtyFlags = dirtyFlags | 0x80L | 512L;
               }
            }
            // 8 is View.GONE and 0 is View.VISIBLE. While loading, the submit button is removed
            // and the loader shown, and the reverse otherwise.
            buttonVisibility = loading ? 8 : 0;
            loaderVisibility = loading ? 0 : 8;
         } else {
            // These defaults never reach the views, because each apply step below uses the same
            // mask as its compute step.
            loaderVisibility = 0;
            buttonVisibility = 0;
         }
         if ((dirtyFlags & 0x64L) != 0L) {
            LiveData messageText;
            if (viewModel != null) {
               messageText = viewModel.messageText;
            } else {
               messageText = null;
            }
            updateLiveDataRegistration(2, messageText);
            if (messageText != null) {
               messageValue = (String) messageText.getValue();
            } else {
               messageValue = null;
            }
         } else {
            messageValue = null;
         }
         long submittedFlags = dirtyFlags & 0x68L;
         if (submittedFlags != 0L) {
            LiveData isSubmitted;
            if (viewModel != null) {
               isSubmitted = viewModel.isSubmitted;
            } else {
               isSubmitted = null;
            }
            updateLiveDataRegistration(3, isSubmitted);
            boolean submitted = safeUnbox(isSubmitted != null ? (Boolean) isSubmitted.getValue() : null);
            if (submittedFlags != 0L) {
               if (submitted) {
                  dirtyFlags = dirtyFlags | 0x1000L | 16384L;
               } else {
                  dirtyFlags = dirtyFlags | 0x800L | 8192L;
               }
            }
            // Once submitted, the container becomes visible and the scroll view is removed; before
            // that the scroll view shows and the container is gone.
            containerVisibility = submitted ? 0 : 8;
            scrollVisibility = submitted ? 8 : 0;
         } else {
            containerVisibility = 0;
            scrollVisibility = 0;
         }
         if ((dirtyFlags & 0x70L) != 0L) {
            LiveData nameText;
            if (viewModel != null) {
               nameText = viewModel.nameText;
            } else {
               nameText = null;
            }
            updateLiveDataRegistration(4, nameText);
            if (nameText != null) {
               nameValue = (String) nameText.getValue();
            } else {
               nameValue = null;
            }
         } else {
            nameValue = null;
         }
      } else {
         nameValue = null;
         emailValue = null;
         buttonVisibility = 0;
         containerVisibility = 0;
         scrollVisibility = 0;
         messageValue = null;
         loaderVisibility = 0;
      }
      if ((dirtyFlags & 0x40L) != 0L) {
         // Wiring depends only on the initial-bind bit, so a new view model does not reattach
         // anything; handle reads mViewModel when the click happens instead.
         this.submitButton.setOnClickListener(this.mCallback1);
         // The watcher replaces the previous one, so repeated binds never stack watchers.
         TextViewBindingAdapter.setTextWatcher(this.mboundView7, null, null, null, this.mboundView7androidTextAttrChanged);
      }
      if ((dirtyFlags & 0x62L) != 0L) {
         this.submitButton.setVisibility(buttonVisibility);
         this.loaderLayout.setVisibility(loaderVisibility);
      }
      if ((dirtyFlags & 0x68L) != 0L) {
         this.containerLayout.setVisibility(containerVisibility);
         this.scrollView.setVisibility(scrollVisibility);
      }
      if ((dirtyFlags & 0x70L) != 0L) {
         TextViewBindingAdapter.setText(this.mboundView5, nameValue);
      }
      if ((dirtyFlags & 0x61L) != 0L) {
         TextViewBindingAdapter.setText(this.mboundView6, emailValue);
      }
      if ((dirtyFlags & 0x64L) != 0L) {
         // TextViewBindingAdapter.setText leaves the field alone when the text already matches, so
         // a value typed by the user and echoed back through messageText does not trigger the
         // inverse listener again.
         TextViewBindingAdapter.setText(this.mboundView7, messageValue);
      }
   }

   @Override
   public boolean hasPendingBindings() {
      // Reports true while any bit is set, which includes the time between a change notification
      // and the next executeBindings.
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public boolean onFieldChange(int index, Object object, int fieldId) {
      // index is the local field number given to updateLiveDataRegistration, running from 0 for
      // email to 4 for name. fieldId 0 signals a new LiveData value, and returning true makes the
      // base class schedule a rebind. Each case sets only its own bit; for example, a loader
      // change sets 0x2, so only the 0x62 sections run.
      switch (index) {
      case 0: {
         LiveData emailText = (LiveData) object;
         if (fieldId == 0) {
            synchronized (this) {
               this.mDirtyFlags |= 1L;
            }
            return true;
         }
         return false;
      }
      case 1: {
         LiveData loader = (LiveData) object;
         if (fieldId == 0) {
            synchronized (this) {
               this.mDirtyFlags |= 2L;
            }
            return true;
         }
         return false;
      }
      case 2: {
         LiveData messageText = (LiveData) object;
         if (fieldId == 0) {
            synchronized (this) {
               this.mDirtyFlags |= 4L;
            }
            return true;
         }
         return false;
      }
      case 3: {
         LiveData isSubmitted = (LiveData) object;
         if (fieldId == 0) {
            synchronized (this) {
               this.mDirtyFlags |= 8L;
            }
            return true;
         }
         return false;
      }
      case 4: {
         LiveData nameText = (LiveData) object;
         if (fieldId == 0) {
            synchronized (this) {
               this.mDirtyFlags |= 16L;
            }
            return true;
         }
         return false;
      }
      // Unknown indexes are ignored and cause no rebind.
      default:
         return false;
      }
   }

   @Override
   public void setViewModel(FeedbackViewModel viewModel) {
      // Bit 0x20 is in every section mask, so the next pass re-subscribes all five LiveData fields
      // to the new view model and rewrites every view. Passing null clears the texts and restores
      // the default visibilities.
      this.mViewModel = viewModel;
      synchronized (this) {
         this.mDirtyFlags |= 32L;
      }
      notifyPropertyChanged(1);
      // requestRebind defers the pass instead of running it here, so several changes before the
      // next frame share one executeBindings.
      requestRebind();
   }
}
