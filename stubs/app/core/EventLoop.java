// Stand-in for the kotlinx.coroutines event loop base the recorder's ParkingEventLoop copy extends; called for no member.
package app.core;

public abstract class EventLoop {
}
