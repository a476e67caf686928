// Stand-in for Firebase components' deferred provider: holds NOT_PROVIDED until a value is provided once, and the callback waiting for it.
package components;

import inject.DeferredValue;
import inject.ValueHolder;

public final class DeferredProvider {

    public static final ValueHolder NOT_PROVIDED = () -> null;

    public ValueHolder delegate = NOT_PROVIDED;

    public DeferredValue.ValueCallback handler;

    public DeferredProvider(DeferredValue.ValueCallback handler) {
        this.handler = handler;
    }
}
