/*
 * Immutable pair of long start and end values, stored as given with no check on their order.
 */
package app.core;

public class TimeRange {
    public final long end;
    public final long start;

    public TimeRange(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
