/*
 * Kinds of network connection, each carrying a lowercase string label.
 */
package app.core;

public enum NetworkType {
    UNKNOWN("unknown"),
    NONE("none"),
    WIFI("wifi"),
    CELLULAR("cellular");

    public final String value;

    NetworkType(String value) {
        this.value = value;
    }
}
