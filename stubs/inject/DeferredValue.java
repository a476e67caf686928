// Stand-in for Firebase components' deferred value: the callback a deferred provider hands its value to once it is provided.
package inject;

public final class DeferredValue {

    public interface ValueCallback {
        void handle(ValueHolder value);
    }
}
