// Stand-in for the kotlinx.coroutines marker of a disposed delayed task, as the recorder's ParkingEventLoop copy compares it.
package app.core;

public final class State2 {

    public static final Object DISPOSED = new Object();
}
