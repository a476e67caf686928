// Stand-in for a Firebase event handler.
package events;

public interface EventHandler {
    void handle(Event event);
}
