/*
 * Provides Hilt field injection for a Fragment subclass that is injected as a ReferralListFragment
 * through LazyFragmentComponent. On attach the host context is wrapped once and a
 * FragmentComponentManager is built lazily under a lock. That component performs the injection.
 * getContext, inflation and the default view-model factory use Hilt's wrappers. Dependencies are
 * present only after onAttach has run, so subclasses must wait for attach before touching them.
 */
package app.referral;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class HiltLazyFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Wraps the superclass context; assigned on first need and never reset by the code here.
     */
    public ContextWrapper contextWrapper;
    /**
     * Set ahead of the inject call, so a second attach or the other onAttach overload skips
     * injection.
     */
    public boolean injected = false;
    public final Object componentLock = new Object();
    /**
     * Volatile so the unlocked null check never observes a half-constructed manager.
     */
    public volatile FragmentComponentManager componentManager;

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A fresh wrapper is made on each call, so views inflated through it see the fragment's
        // Hilt context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        // Null is returned only before the first attach; later the saved wrapper is returned even
        // if the superclass context is gone.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Any existing wrapper must point at the same activity being attached; attaching to a
        // different activity fails here.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public void injectOnce() {
        if (!injected) { // Don't inject again if already injected
            // Because the flag is set first, a re-entrant call during inject does nothing.
            injected = true;
            ((LazyFragmentComponent) generatedComponent()).inject((ReferralListFragment) this);
        }
    }

    // Creates the component manager lazily with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if(componentManager==null){
            synchronized (componentLock){
                if(componentManager==null){
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // The lock covers only creating the manager; the component is obtained from the manager
        // afterwards.
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the superclass factory, which is passed in as the
        // delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
