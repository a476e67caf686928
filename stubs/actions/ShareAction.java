// Stand-in for MoEngage in-app's share action: the text to share.
package actions;

import app.navigation.ActionType;
import model.InAppAction;

public final class ShareAction extends InAppAction {

    public final String text;

    public ShareAction(String text) {
        super(ActionType.SHARE);
        this.text = text;
    }
}
