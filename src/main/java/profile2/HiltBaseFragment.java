/*
 * Base DialogFragment for Hilt injection. On attach, it wraps the host context in a component
 * context and then injects the fragment once through a component it creates lazily. getContext()
 * and onGetLayoutInflater() hand out the wrapped context, so views and lookups see it. The
 * Activity overload of onAttach also checks that a retained wrapper still belongs to the new
 * activity.
 */
package profile2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBaseFragment extends DialogFragment implements GeneratedComponentManager<Object> {
   /**
    * Guards inject() so injection happens once, even though both onAttach overloads call it.
    */
   public boolean injected;
   /**
    * volatile so the double-checked null test in generatedComponent() sees a fully built manager
    * from other threads.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock;

   public HiltBaseFragment() {
      this.componentLock = new Object();
      this.injected = false;
   }

   @Override
   public Context getContext() {
      Context context;
      // null only before attachment, while no wrapper exists yet; otherwise the wrapper is created
      // if needed and returned.
      if (super.getContext() == null && componentContext == null) {
         context = null;
      } else {
         this.initComponentContext();
         context = componentContext;
      }

      return context;
   }

   @Override
   public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   /**
    * Set once by initComponentContext() and not cleared in this class, so it outlives a later
    * attach.
    */
   public ContextWrapper componentContext;

   // lazily creates the component manager
   @Override
   public final Object generatedComponent() {
      if (componentManager == null) {
         synchronized (componentLock) {
            if (componentManager == null) {
               componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return componentManager.generatedComponent();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      // The wrapper is built before injection so that anything injected that reads the context
      // gets the wrapped one.
      this.initComponentContext();
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Inflated views get the component-wrapped context, letting them reach the fragment's
      // component.
      return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public final void initComponentContext() {
      if (componentContext == null) {
         // Uses super.getContext() because the overridden getContext() calls back into this
         // method.
         Context context = super.getContext();
         componentContext = FragmentComponentManager.createContextWrapper(context, this);
      }
   }

   public void inject() {
      if (!this.injected) {
         this.injected = true;
         ((FragmentInjector) generatedComponent()).inject2((ProfileFragment2) this);
      }
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = componentContext;
      boolean sameActivity;
      // A wrapper built for a different activity yields false here, which checkState receives along
      // with the message.
      if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      // Fails when a wrapper from an earlier attach points to a different activity.
      Preconditions.checkState(
         sameActivity,
         "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
      );
      this.initComponentContext();
      this.inject();
   }
}
