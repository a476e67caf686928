// Stand-in for MoEngage in-app's SMS action: the number and the message body.
package actions;

import app.navigation.ActionType;
import model.InAppAction;

public final class SmsAction extends InAppAction {

    public final String phoneNumber;
    public final String body;

    public SmsAction(String phoneNumber, String body) {
        super(ActionType.SMS);
        this.phoneNumber = phoneNumber;
        this.body = body;
    }
}
