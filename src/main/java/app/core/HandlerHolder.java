/*
 * Wraps a single EmptyStateBase handler, fixed once constructed.
 */
package app.core;

public final
class HandlerHolder {
    public final EmptyStateBase handler;

    public HandlerHolder(EmptyStateBase handler) {
        this.handler = handler;
    }
}
