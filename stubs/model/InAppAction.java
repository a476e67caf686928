// Stand-in for MoEngage in-app's action model: the action type that InAppActionHandler switches on; each kind of action is a subclass.
package model;

import app.navigation.ActionType;

public class InAppAction {

    public final ActionType type;

    public InAppAction(ActionType type) {
        this.type = type;
    }
}
