/*
 * Abstract callbacks tied to an owning SessionRecordIdStorage: subclasses handle signals, packets,
 * closing and per-code retry decisions.
 */
package app.core;

public abstract class ChannelHandler {
    public final SessionRecordIdStorage owner;

    public ChannelHandler(SessionRecordIdStorage owner) {
        this.owner = owner;
    }

    public abstract void onSignal(int totalSent);

    public abstract void onPacket(UploadItem packet);

    public abstract boolean shouldRetry(int code);

    public abstract void onClose();
}
