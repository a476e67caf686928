// Stand-in for MoEngage core's holder of the one attribute tracker, made on first use.
package tracking;

import tracker.AttributeTracker;

public final class AttributeTrackerHolder {

    public static AttributeTracker tracker;
}
