// Stand-in for MoEngage in-app's copy action: the text to copy and the message shown once copied.
package actions;

import app.navigation.ActionType;
import model.InAppAction;

public final class CopyAction extends InAppAction {

    public final String text;
    public final String label;

    public CopyAction(String text, String label) {
        super(ActionType.COPY_TEXT);
        this.text = text;
        this.label = label;
    }
}
