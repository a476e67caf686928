// Stand-in for MoEngage in-app's track action: an event (with attributes) or a user attribute, by name and value.
package actions;

import app.navigation.ActionType;
import java.util.Map;
import model.InAppAction;

public final class TrackAction extends InAppAction {

    public enum TrackType { EVENT, USER_ATTRIBUTE }

    public final TrackType trackType;
    public final String name;
    public final Object value;
    public Map<String, Object> attributes;

    public TrackAction(TrackType trackType, String name, Object value, Map<String, Object> attributes) {
        super(ActionType.TRACK_DATA);
        this.trackType = trackType;
        this.name = name;
        this.value = value;
        this.attributes = attributes;
    }
}
