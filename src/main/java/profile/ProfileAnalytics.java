/*
 * Builds an analytics event through the given Analytics instance, adding the logged-in user's
 * properties first and the common properties after.
 */
package profile;

import com.quameno.business.domain.model.LoggedInUserData;

import app.common.Analytics;
import analytics.AnalyticsEvent;

public final class ProfileAnalytics {

    public static AnalyticsEvent createEvent(int eventType, Analytics mAnalytics, LoggedInUserData loggedInUserdata) {
        AnalyticsEvent item = new AnalyticsEvent();
        mAnalytics.addUserProperties(loggedInUserdata, item);
        mAnalytics.addCommonProperties(item);
        return item;
    }
}
