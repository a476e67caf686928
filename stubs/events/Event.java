// Stand-in for a Firebase event as DispatchTask hands it to a handler: a type and a payload.
package events;

public final class Event {

    public final Class<?> type;
    public final Object payload;

    public Event(Class<?> type, Object payload) {
        this.type = type;
        this.payload = payload;
    }
}
