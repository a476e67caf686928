// Stand-in for MoEngage in-app's custom action: key-value pairs handed to the app's in-app listener.
package model;

import app.navigation.ActionType;
import java.util.Map;

public final class CustomAction extends InAppAction {

    public final Map<String, Object> keyValuePairs;

    public CustomAction(Map<String, Object> keyValuePairs) {
        super(ActionType.CUSTOM_ACTION);
        this.keyValuePairs = keyValuePairs;
    }
}
