/*
 * Holds a fixed array of fourteen integer ids, set once when the class loads; any code that reads
 * it by index depends on this order, so keep it.
 */
package app.ui.image;

public final class CircularImageViewStyleable
{
    public static final int[] attributeIds;

    static {
        attributeIds = new int[] {
                2130968745,
                2130968746,
                2130968747,
                2130968748,
                2130968749,
                2130968751,
                2130968753,
                2130968754,
                2130968755,
                2130968756,
                2130968757,
                2130968758,
                2130968759,
                2130968760
        };
    }
}
