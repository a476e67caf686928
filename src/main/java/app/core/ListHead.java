/*
 * Head node of a list: it is never removable, and remove() always throws IllegalStateException.
 */
package app.core;

public class ListHead extends ListNode {

    @Override
    public boolean canRemove() { return false; }
    @Override
    public final boolean remove() { throw new IllegalStateException("head cannot be removed".toString()); }
}
