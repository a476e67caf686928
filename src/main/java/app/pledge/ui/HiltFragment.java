/*
 * Base fragment that wires Hilt injection into the pledge screen. On attach it wraps the host
 * context in a fragment-scoped wrapper, lazily builds the component manager and injects the
 * concrete fragment once. getContext and the layout inflater both hand out the wrapped context, so
 * lookups and inflated views resolve through the fragment's component. The injection cast requires
 * the concrete subclass to be PledgeFragment.
 */
package app.pledge.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import com.quameno.framework.presentation.ui.pledge.PledgeFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltFragment extends Fragment implements
        GeneratedComponentManager<Object> {
  public ContextWrapper contextWrapper;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public HiltFragment() {
    super();
  }

  @Override
  public Context getContext() {
    // Before the first attach, both the base context and the wrapper are null, so callers get null
    // rather than a wrapper around a missing context.
    if (super.getContext() == null && contextWrapper == null) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked under componentLock so that concurrent first calls create a single manager;
    // the volatile field lets readers that skip the lock see a fully built manager.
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
    ensureContextWrapper();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater's context so that inflated views can reach the fragment's component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void ensureContextWrapper() {
    // Built once from the context present at the first call; later calls keep that wrapper.
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
    }
  }

  public void injectIfNeeded() {
    if (!injected) {
      // The flag is set before injecting, so when both onAttach overloads run during one attach,
      // injection still happens only once.
      injected = true;
      ((PledgeFragmentEntryPoint) generatedComponent()).injectPledgeFragment((PledgeFragment) this);
    }
  }

  public HiltFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Throws IllegalStateException when a wrapper from an earlier attach belongs to a different
    // activity, which happens if one fragment instance is attached to a new host.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectIfNeeded();
  }
}
