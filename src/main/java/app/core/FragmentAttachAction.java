/*
 * Single-argument callback that holds a fragment manager and a fragment. When invoked, it passes
 * both to the onFragmentViewDestroyed method of the LifecycleCallbacks instance it receives. By
 * its code it reports a view-destroyed event, so callers can apply it to each registered callbacks
 * object in turn.
 */
package app.core;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentAttachAction extends Lambda implements Function1 {
    public final FragmentManager transaction;
    public final Fragment fragment;

    public FragmentAttachAction(FragmentManager a0Var, Fragment fragment) {
        super(1);
        this.transaction = a0Var;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a LifecycleCallbacks. Any other type fails this cast, and null
        // fails the check on the next line.
        LifecycleCallbacks lifecycleCallbacks2 = (LifecycleCallbacks) obj;
        Intrinsics.checkNotNullParameter(lifecycleCallbacks2, "it");
        lifecycleCallbacks2.onFragmentViewDestroyed(this.transaction, this.fragment);
        // Returns Unit because it is used as a Kotlin function with no meaningful result.
        return Unit.INSTANCE;
    }
}
