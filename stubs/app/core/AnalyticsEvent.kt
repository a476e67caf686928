// Stand-in for the session recorder SDK's usage metrics: whether a project key was set successfully.
package app.core

class AnalyticsEvent {
    class SetProjectKeyPreferenceEvent(valid: Boolean) : MetricEvent("set_project_key", valid, MetricContext.APPLICATION, null) {
        override fun setValue(obj: Any?) {
            value = obj
        }
    }
}
