/*
 * Abstract one-argument transformation whose text form is the simple class name, an @, and an
 * identity hash.
 */
package app.core;

public abstract class Transform {
    @Override
    public String toString() {
        return getClass().getSimpleName() + "@" + NetworkUtils.identityHash(this);
    }

    public abstract Object transform(Object data);
}
