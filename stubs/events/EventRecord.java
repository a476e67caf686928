// Stand-in for a Google datatransport stored event: the backend it goes to and its payload.
package events;

public final class EventRecord {

    public final String backend;
    public final byte[] payload;

    public EventRecord(String backend, byte[] payload) {
        this.backend = backend;
        this.payload = payload;
    }
}
