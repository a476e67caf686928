// Stand-in for MoEngage in-app's user-input action: the input widget (a rating) and the actions run with its value.
package actions;

import app.navigation.ActionType;
import java.util.List;
import model.InAppAction;

public final class UserInputAction extends InAppAction {

    public enum InputType { RATING }

    public final InputType inputType;
    public final int widgetId;
    public final List<InAppAction> actions;

    public UserInputAction(InputType inputType, int widgetId, List<InAppAction> actions) {
        super(ActionType.USER_INPUT);
        this.inputType = inputType;
        this.widgetId = widgetId;
        this.actions = actions;
    }
}
