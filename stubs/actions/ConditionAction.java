// Stand-in for MoEngage in-app's condition action: the widget it reads and its conditions.
package actions;

import app.navigation.ActionType;
import java.util.List;
import model.InAppAction;

public final class ConditionAction extends InAppAction {

    public final int widgetId;
    public final List<ConditionGroup> conditions;

    public ConditionAction(int widgetId, List<ConditionGroup> conditions) {
        super(ActionType.CONDITION_ACTION);
        this.widgetId = widgetId;
        this.conditions = conditions;
    }
}
