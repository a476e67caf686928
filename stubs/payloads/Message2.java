// Stand-in for a Firebase message-bus message: the content handed to each subscriber.
package payloads;

public final class Message2 {

    public final Object content;

    public Message2(Object content) {
        this.content = content;
    }
}
