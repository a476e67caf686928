/*
 * Gives its subclasses Hilt injection. A component manager built on first use supplies the
 * fragment's component. onAttach creates a wrapped context and then injects exactly once, and
 * getContext and the layout inflater both hand out contexts wrapped by the same manager.
 * Subclasses change only inject(), where each names its own injector interface.
 */
package app.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of BaseFragment and the home and profile screens: they are injected once on attach
 * and get their view models from the app's object graph.
 */
public abstract class BaseScreenFragment extends Fragment implements GeneratedComponentManager<Object> {

  private FragmentComponentManager componentManager;

  private ContextWrapper contextWrapper;

  private boolean injected = false;

  @Override
  public Context getContext() {
    // Before the first attach both are null, so null is returned. Once the wrapper exists it is
    // returned, even while the fragment is detached.
    if (super.getContext() == null && contextWrapper == null) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models are created from the fragment's Hilt component.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      componentManager = new FragmentComponentManager(this);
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
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated for this fragment get a wrapped context too.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  private void injectIfNeeded() {
    if (!injected) {
      // The flag is set before inject() runs, so a later attach of the same instance does not
      // inject again.
      injected = true;
      inject();
    }
  }

  /** Hands this fragment to its injector; bases of other screens name their own. */
  protected void inject() {
    ((BaseFragmentInjector) generatedComponent()).injectFragmentBase((BaseFragment) this);
  }
}
