/*
 * Converts a Firebase Performance Trace into a t_2 message through its builder. It copies three
 * trace values and adds each NamedCounter as its name and current count. It converts each child
 * Trace with a recursive call, copies all attributes, and attaches the non-null entries of trace.v
 * once j_2.b has turned them into q_2 values.
 */
package app.metrics;

import com.google.firebase.perf.metrics.Trace;



import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import lb.j_2;

import rb.q_2;
import rb.t_2;

public class TraceConverter
{
    public final Trace trace;

    public TraceConverter(final Trace trace) {
        this.trace = trace;
    }

    public t_2 toProto() {
        final t_2.b_2 builder = t_2.U();
        builder.y(this.trace.u);
        builder.w(this.trace.B.s);
        builder.x(this.trace.B.b(this.trace.C));
        // Counts are read one at a time, so counters still changing on other threads give a
        // snapshot that is not atomic across counters.
        for (final NamedCounter namedCounter : this.trace.x.values()) {
            builder.v(namedCounter.name, namedCounter.getCount());
        }

        final List<Trace> subtraces = this.trace.w;
        if (!subtraces.isEmpty()) {
            final Iterator<Trace> iterator2 = subtraces.iterator();
            while (iterator2.hasNext()) {
                builder.s();
                t_2.E(builder.t, new TraceConverter((Trace)iterator2.next()).toProto());
            }
        }

        final Map<String, String> attributes = this.trace.getAttributes();
        builder.s();
        ((Map<String, String>) t_2.G(builder.t)).putAll(attributes);
        List<j_2> sessions;
        // The list is copied while holding the list's own lock, so adds from other threads can't
        // break the iteration; null entries are dropped.
        synchronized (this.trace.v) {
            final ArrayList<j_2> list = new ArrayList<j_2>();
            for (final j_2 session : this.trace.v) {
                if (session != null) {
                    list.add(session);
                }
            }
            sessions = Collections.unmodifiableList(list);
        }
        final q_2[] sessionProtos = j_2.b(sessions);
        if (sessionProtos != null) {
            final List<q_2> copy = Arrays.asList(sessionProtos);
            builder.s();
            t_2.I(builder.t, copy);
        }
        return builder.p();
    }
}
