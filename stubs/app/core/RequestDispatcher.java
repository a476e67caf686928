// Stand-in for the request dispatcher whose responses, errors and timeouts DispatchTask delivers: a controller's response handler hands the first response, or an error, to its listener.
package app.core;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RequestDispatcher {

    public interface Listener {
        void onResponse(Tagged response);

        void onError(Exception error);
    }

    public static final class ResponseHandler {
        public final AtomicBoolean delivered = new AtomicBoolean(false);
        public final Listener listener;

        public ResponseHandler(Listener listener) {
            this.listener = listener;
        }

        public void onError(Exception error) {
            if (!delivered.getAndSet(true)) {
                listener.onError(error);
            }
        }
    }

    public static final class Controller {
        public final ResponseHandler responseHandler;

        public Controller(ResponseHandler responseHandler) {
            this.responseHandler = responseHandler;
        }
    }
}
