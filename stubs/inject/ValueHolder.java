// Stand-in for Firebase components' provider of a value.
package inject;

public interface ValueHolder {
    Object get();
}
