// Stand-in for the kotlinx.coroutines default executor the recorder's ParkingEventLoop copy hands delayed tasks to: holds the delayed heap (y) and the completed flag (z); it owns no thread until one is set, and nothing starts one.
package app.core;

public final class MainEventLoop extends ParkingEventLoop {

    public static final MainEventLoop INSTANCE = new MainEventLoop();

    public volatile Object y;

    public volatile int z;

    public volatile Thread ownerThread;

    @Override
    public Thread getOwnerThread() {
        return ownerThread;
    }
}
