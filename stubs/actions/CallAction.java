// Stand-in for MoEngage in-app's call action: the number to dial.
package actions;

import app.navigation.ActionType;
import model.InAppAction;

public final class CallAction extends InAppAction {

    public final String phoneNumber;

    public CallAction(String phoneNumber) {
        super(ActionType.CALL);
        this.phoneNumber = phoneNumber;
    }

    @Override
    public String toString() {
        return "CallAction(phoneNumber=" + phoneNumber + ')';
    }
}
