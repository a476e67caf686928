/*
 * Reacts to Result2 states emitted for ProfileFragment2. One class serves two observers, chosen by
 * the constructor index: 0 handles loading the profile and any other index handles saving it.
 * Loading shows progress, and every Success or Error hides it. A load success stores the profile
 * on the fragment, while a save success persists the typed name, notifies the listener and
 * dismisses the dialog.
 */
package profile2;

import android.widget.EditText;

import androidx.lifecycle.Observer;

import com.quameno.business.domain.model.UserProfile;

import analytics.UserPreferences;

import app.binding.FragmentProfileBinding;

import app.result.Result2;

import kotlin.jvm.internal.Intrinsics;

public final class StateObserver implements Observer {
   /**
    * 0 selects profile-load handling; every other value selects save handling.
    */
   public final int kind;
   public final ProfileFragment2 owner;

   public StateObserver(ProfileFragment2 owner, int index) {
      this.kind = index;
      this.owner = owner;
   }

   @Override
   public final void onChanged(Object it) {
      Result2 state;
      switch (this.kind) {
         case 0: {
            state = (Result2) it;
            ProfileFragment2 fragment = this.owner;
            int DEFAULT_ARG = ProfileFragment2.DEFAULT_ARG;
            // Throws if owner was null, before any state is handled.
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            if (state instanceof Result2.Success) {
               fragment.hideProgress();
               // The Success payload is cast to UserProfile, so any other data type throws
               // ClassCastException.
               fragment.profile = (UserProfile) ((Result2.Success) state).data;
            } else if (state instanceof Result2.Error) {
               fragment.hideProgress();
            } else if (state instanceof Result2.Loading) {
               fragment.showProgress();
            }
            // States other than Success, Error and Loading fall through with no effect.
            return;
         }
         default: {
            state = (Result2) it;
            ProfileFragment2 fragment = this.owner;
            int DEFAULT_ARG = ProfileFragment2.DEFAULT_ARG;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            if (state instanceof Result2.Success) {
               fragment.hideProgress();
               // On save success the typed name is stored in preferences, the listener is told,
               // and the dialog closes. With no binding, throw null raises a NullPointerException
               // after the uninitialized-property exception.
               FragmentProfileBinding mBinding = fragment.mBinding;
               if (mBinding != null) {
                  // Reads the field's text as it is when success arrives, not as it was when the
                  // save began.
                  String name = ((EditText) mBinding.nameEdit).getText().toString();
                  UserPreferences.PreferenceKey.NAME.putString(name);
                  ProfileFragment2.ShareDialogListener listener = fragment.listener;
                  // The listener is optional, and the dialog dismisses whether or not one is set.
                  if (listener != null) {
                     listener.onComplete();
                  }

                  fragment.dismiss();
               } else {
                  Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                  throw null;
               }
            } else if (state instanceof Result2.Error) {
               fragment.hideProgress();
               // After a failed save the dialog can be cancelled again.
               fragment.setCancelable(true);
            } else if (state instanceof Result2.Loading) {
               fragment.showProgress();
            }
            return;
         }
      }
   }
}
