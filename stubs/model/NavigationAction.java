// Stand-in for MoEngage in-app's navigation action: where it lands (screen class, deep link or rich landing page), its target and query parameters.
package model;

import app.navigation.ActionType;
import app.navigation.LandingType;
import java.util.Map;

public final class NavigationAction extends InAppAction {

    public final LandingType landingType;
    public final String target;
    public final Map<String, Object> params;

    public NavigationAction(LandingType landingType, String target, Map<String, Object> params) {
        super(ActionType.NAVIGATE);
        this.landingType = landingType;
        this.target = target;
        this.params = params;
    }

    @Override
    public String toString() {
        return "NavigationAction(landingType=" + landingType + ", target=" + target + ", params=" + params + ')';
    }
}
