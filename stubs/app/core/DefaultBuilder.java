// Stand-in for the session recorder SDK's frame-metrics builder that TouchTrackingWindowCallback is handed; its listeners stand in WindowMetricsRegistry.
package app.core;

public final class DefaultBuilder implements WindowCallbacks.MetricsBuilder {
}
