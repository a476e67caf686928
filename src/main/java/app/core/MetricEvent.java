/*
 * Base for named metric events that carry a non-null value, an optional context and optional tags.
 * It writes name, value and tags to JSON, while subclasses define how the value is set.
 */
package app.core;

import serialization.JsonConvertible;
import app.util.CoreUtils;
import java.util.Collection;
import java.util.List;
import org.json.JSONObject;

public abstract class MetricEvent implements JsonConvertible {
    public final MetricContext context;
    public Object value;
    public final String name;
    public final List<String> tags;

    public abstract void setValue(Object obj);

    public MetricEvent(String name, Object value, MetricContext context, List<String> tags) {
        // A null value throws here, so value is non-null once construction finishes.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        this.name = name;
        this.value = value;
        this.context = context;
        this.tags = tags;
    }

    @Override
    public JSONObject toJson() {
        try {
            JSONObject put = new JSONObject().put("name", this.name).put("value", this.value);
            Collection<String> collection = this.tags;
            // The tags key is written only for a non-null, non-empty list; context never appears
            // in the JSON.
            if (collection != null && !collection.isEmpty()) {
                put.put("tags", CoreUtils.toJsonArray(this.tags));
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(put, "json");
            return put;
        } catch (Throwable e) {
            // JSON exceptions leave this method unchanged as undeclared throws.
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked JSON exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
