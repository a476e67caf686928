// Stand-in for MoEngage's filter evaluator as in-app condition actions use it: a filter set ({"filter_operator": "and"|"or", "filters": [...]}) matched against attributes; each filter names an attribute, an operator (eq, neq, gt, gte, lt, lte) and a value. The last argument is the Kotlin defaults mask.
package attributes;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FilterEvaluator {

    public final JSONObject filters;
    public final JSONObject attributes;

    public FilterEvaluator(JSONObject filters, JSONObject attributes, int defaults) {
        this.filters = filters;
        this.attributes = attributes;
    }

    public boolean matches() {
        JSONArray list = filters.optJSONArray("filters");
        boolean any = "or".equals(filters.optString("filter_operator", "and"));
        if (list == null || list.length() == 0) {
            return true;
        }
        for (int i = 0; i < list.length(); i++) {
            JSONObject filter = list.optJSONObject(i);
            boolean match = filter != null && matches(filter);
            if (any && match) {
                return true;
            }
            if (!any && !match) {
                return false;
            }
        }
        return !any;
    }

    private boolean matches(JSONObject filter) {
        String name = filter.optString("name", filter.optString("attribute_name"));
        if (!attributes.has(name)) {
            return false;
        }
        double actual = attributes.optDouble(name, Double.NaN);
        double expected = filter.optDouble("value", Double.NaN);
        switch (filter.optString("operator", "eq")) {
            case "neq": return actual != expected;
            case "gt": return actual > expected;
            case "gte": return actual >= expected;
            case "lt": return actual < expected;
            case "lte": return actual <= expected;
            default: return actual == expected;
        }
    }
}
