package profile;

import com.quameno.business.domain.model.LoggedInUserData;

import app.common.Analytics;
import events.AnalyticsEvent;

public final class ProfileAnalytics {

    /**
     * Builds an event of the given type, then adds user properties and then common properties. A
     * null mAnalytics throws.
     */
    public static AnalyticsEvent createEvent(int eventType, Analytics mAnalytics, LoggedInUserData loggedInUserdata) {
        AnalyticsEvent item = new AnalyticsEvent(eventType);
        mAnalytics.addUserProperties(loggedInUserdata, item);
        mAnalytics.addCommonProperties(item);
        return item;
    }
}
