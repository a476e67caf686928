package app.core;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.a0_2;

import ej.Unit;
import oj.Function1;
import app.reflect.Lambda;
import v.Intrinsics;

public final class FragmentAttachAction extends Lambda implements Function1 {
    public final a0_2 transaction;
    public final Fragment fragment;

    public FragmentAttachAction(a0_2 a0Var, Fragment fragment) {
        // Arity 1: the single argument is the lifecycle callbacks receiver.
        super(1);
        this.transaction = a0Var;
        this.fragment = fragment;
    }

    /**
     * Forwards the captured transaction and fragment to onFragmentViewDestroyed on each receiver.
     */
    @Override
    public Object m(Object obj) {
        LifecycleCallbacks lifecycleCallbacks2 = (LifecycleCallbacks) obj;
        Intrinsics.checkNotNullParameter(lifecycleCallbacks2, "it");
        lifecycleCallbacks2.onFragmentViewDestroyed(this.transaction, this.fragment);
        return Unit.INSTANCE;
    }
}
