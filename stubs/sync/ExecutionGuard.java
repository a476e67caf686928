// Stand-in for Google datatransport's synchronization guard: the work run under it (PelroTroImageHelper reschedules the stored events).
package sync;

public final class ExecutionGuard {

    public interface GuardedWork {
        Object syncPendingEvents();
    }
}
