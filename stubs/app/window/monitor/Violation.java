// Stand-in for androidx fragment's strict-mode violation (fragment 1.4 on; the app is built with 1.3.6, which lacks it).
package app.window.monitor;

public class Violation extends RuntimeException {

    public Violation(String message) {
        super(message);
    }
}
