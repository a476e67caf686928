package app.auth;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.hilt.GeneratedComponentHolder;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.paint.CoroutineUtilsKt;

import app.lifecycle.ViewModelFactoryProvider;

public abstract class HiltFragment extends Fragment implements GeneratedComponentHolder {

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public ContextWrapper contextWrapper;

  public boolean injected = false;

  @Override
  public Context getContext() {
    // Returns null only before the first attach; once the wrapper exists it is returned even when
    // the base context is gone.
    if (super.getContext() == null && this.contextWrapper == null) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactoryProvider.provideFactory(/* hostFragment = */ this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking on a volatile field, so the manager is created at most once and other
    // threads see it fully built.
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
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater so views inflated from this fragment can reach its component.
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(baseInflater, this));
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Created once and never replaced, so a later attach reuses the first wrapper.
      Context superContext = super.getContext();
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(superContext, this);
    }
  }

  public void injectIfNeeded() {
    // Set before injecting, so whichever onAttach overload runs second does not inject again.
    if (!injected) {
      injected = true;
      ((FragmentInjector) ((GeneratedComponentHolder) this).generatedComponent()).inject((AuthFragment) this);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Any wrapper left from an earlier attach must belong to this activity, because the wrapper is
    // never rebuilt.
    CoroutineUtilsKt.check(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContextWrapper();
    injectIfNeeded();
  }
}
