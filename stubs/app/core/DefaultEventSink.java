// Stand-in for the session recorder SDK's sink of touch events: keeps each (type, snapshot) it is sent; sends nothing.
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class DefaultEventSink implements WindowCallbacks.TouchCallback {

    public final List<String> types = new ArrayList<>();
    public final List<TouchSnapshot> snapshots = new ArrayList<>();

    public void send(String type, TouchSnapshot snapshot) {
        types.add(type);
        snapshots.add(snapshot);
    }
}
