/*
 * Collects metric events in arrival order. Events in the first MetricContext are kept once per
 * name, and later ones only update the stored event's value; all other events are appended. The
 * method is synchronized so the list and the name index change together.
 */
package app.core;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class MetricsCollector implements MetricsSink {

    public final List<MetricEvent> metrics = (List) new ArrayList();

    public final HashMap<String, Integer> metricIndices = new HashMap();

    public synchronized void record(MetricEvent metric) {
        Intrinsics.checkNotNullParameter(metric, "metric");
        if (metric.context == MetricContext.values()[0]) {
            String key = metric.name;
            Integer count = (Integer) this.metricIndices.get(key);
            if (count == null) {
                this.metrics.add(metric);
                // Stores the event's list position; example: recording name A with value 5 and
                // then 7 leaves one entry for A holding 7.
                this.metricIndices.put(metric.name, CollectionsKt.getLastIndex(this.metrics));
            } else {
                MetricEvent metricEvent = (MetricEvent) this.metrics.get(count);
                metricEvent.setValue(metric.value);
            }
        } else {
            this.metrics.add(metric);
        }

    }
}
