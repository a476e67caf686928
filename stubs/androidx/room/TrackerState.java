// Stand-in for the state of Room's invalidation tracker that Room keeps package-private: the
// initialized flag and the observed tables' trigger states, which an auto-close resets.
package androidx.room;

public class TrackerState {
  public boolean initialized;
  public final TableStates observedTables = new TableStates(0);

  public static class TableStates {
    public final boolean[] triggerStates;
    public boolean needsSync;

    public TableStates(int tableCount) {
      triggerStates = new boolean[tableCount];
    }
  }
}
