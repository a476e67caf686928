package analytics

import com.moengage.core.Properties

/** The attributes of one tracked event, handed to MoEHelper.trackEvent. */
class AnalyticsEvent : Properties() {

    fun put(name: String, value: Any?): AnalyticsEvent {
        addAttribute(name, value)
        return this
    }
}
