/*
 * SessionTracker whose constructor builds a HashSet that it does not keep, so instances hold no
 * state.
 */
package app.core;

import java.util.HashSet;

public final class SessionSet implements SessionTracker {

    public SessionSet() {
        new HashSet<>();
    }
}
