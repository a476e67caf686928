package app.core;

/**
 * Marker interface with no members; implementing it only declares the type.
 */
public interface Listener {
}
