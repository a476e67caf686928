/*
 * Declares no members, so implementing it serves only to tag a type.
 */
package app.core;

public interface Marker {
}
