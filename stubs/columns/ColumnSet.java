// Stand-in for the column set of datatransport's event store that DatabaseLoader names; nothing reads from it.
package columns;

public final class ColumnSet {
}
