// Stand-in for MoEngage in-app's condition: a filter and the actions run when the widget's value matches it.
package actions;

import java.util.List;
import model.InAppAction;
import org.json.JSONObject;

public final class ConditionGroup {

    public final JSONObject filter;
    public final List<InAppAction> actions;

    public ConditionGroup(JSONObject filter, List<InAppAction> actions) {
        this.filter = filter;
        this.actions = actions;
    }
}
