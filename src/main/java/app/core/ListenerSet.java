/*
 * Keeps listeners in a HashSet and returns that same set from items(), so a duplicate listener is
 * stored only once.
 */
package app.core;

import java.util.HashSet;
import java.util.Set;

public final class ListenerSet implements ItemsSource {

    public final HashSet<Listener> items = new HashSet<>();

    @Override
    public Set items() {
        return items;
    }
}
