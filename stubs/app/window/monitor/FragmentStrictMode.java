// Stand-in for androidx fragment's strict-mode policy (fragment 1.4 on; the app is built with 1.3.6, which lacks it) as DispatchTask reports a violation to it: the policy's listener.
package app.window.monitor;

public final class FragmentStrictMode {

    public interface OnViolationListener {
        void onViolation(Violation violation);
    }

    public static final class Policy {
        public final OnViolationListener listener;

        public Policy(OnViolationListener listener) {
            this.listener = listener;
        }
    }
}
