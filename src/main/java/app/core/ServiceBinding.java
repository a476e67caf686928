/*
 * ANR watchdog host that only keeps a reference to its SessionConfig2 owner.
 */
package app.core;

public final class ServiceBinding implements ANRWatchdog.AnrHost {
    public final SessionConfig2 owner;

    public ServiceBinding(SessionConfig2 owner) {
        this.owner = owner;
    }
}
