// Stand-in for the kotlinx.coroutines debug flag as the recorder's ParkingEventLoop copy reads it; the same flag as DebugFlags.enabled.
package app.core;

public final class DebugMode {

    public static final boolean enabled = DebugFlags.enabled;
}
