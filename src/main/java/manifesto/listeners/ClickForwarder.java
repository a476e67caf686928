package manifesto.listeners;

import android.view.View;

/**
 * Forwards clicks to a ClickHandler.
 */
public final class ClickForwarder implements View.OnClickListener {
    public final ClickHandler handler;
    private final int position;

    public ClickForwarder(ClickHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The handler receives the position that was passed to the constructor.
        this.handler.handle(this.position, view);
    }

    public interface ClickHandler {
        void handle(int i, View view);
    }
}
