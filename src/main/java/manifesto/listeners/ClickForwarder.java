package manifesto.listeners;

import android.view.View;

/**
 * Forwards clicks to a ClickHandler.
 */
public final class ClickForwarder implements View.OnClickListener {
    public final ClickHandler handler;

    public ClickForwarder(ClickHandler handler, int position) {
        this.handler = handler;

    }

    @Override
    public void onClick(View view) {
        // The handler always receives 1, whatever position was passed to the constructor.
        this.handler.handle(1, view);
    }

    public interface ClickHandler {
        void handle(int i, View view);
    }
}
