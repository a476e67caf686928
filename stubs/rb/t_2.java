// Stand-in for Firebase Performance's trace metric proto and its builder, under the names app.metrics.TraceConverter builds them by: name, start, duration, counters, subtraces, custom attributes and sessions; nothing is sent.
package rb;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class t_2 {

    public String name;
    public long clientStartTimeUs;
    public long durationUs;
    public final Map<String, Long> counters = new LinkedHashMap<>();
    public final List<t_2> subtraces = new ArrayList<>();
    public final Map<String, String> customAttributes = new LinkedHashMap<>();
    public final List<q_2> perfSessions = new ArrayList<>();

    public static b_2 U() {
        return new b_2();
    }

    public static void E(t_2 message, t_2 subtrace) {
        message.subtraces.add(subtrace);
    }

    public static Map<String, String> G(t_2 message) {
        return message.customAttributes;
    }

    public static void I(t_2 message, List<q_2> sessions) {
        message.perfSessions.addAll(sessions);
    }

    public static final class b_2 {
        public t_2 t = new t_2();

        /** Copy on write: the message is built in place here. */
        public void s() {
        }

        public void y(String name) {
            t.name = name;
        }

        public void w(long clientStartTimeUs) {
            t.clientStartTimeUs = clientStartTimeUs;
        }

        public void x(long durationUs) {
            t.durationUs = durationUs;
        }

        public void v(String name, long count) {
            t.counters.put(name, count);
        }

        public t_2 p() {
            return t;
        }
    }
}
