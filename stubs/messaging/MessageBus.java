// Stand-in for Firebase's in-process message bus as DispatchTask delivers to it: a subscriber takes each message's content.
package messaging;

public final class MessageBus {

    public interface Subscriber {
        void onMessage(Object content);
    }
}
