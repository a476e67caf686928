/*
 * Immutable width-and-height pair compared by value; the no-argument constructor gives 0 by 0.
 */
package app.core;

public final
class IntSize {
    public final int width;
    public final int height;

    public IntSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public IntSize() {
        this(0, 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IntSize)) {
            return false;
        }
        IntSize intSize = (IntSize)other;
        if (this.width != intSize.width) {
            return false;
        }
        return this.height == intSize.height;
    }

    @Override
    public final int hashCode() {
        int n = this.width;
        // Combines both fields, e.g. width 2, height 3 gives 2*31+3 = 65; equal sizes always hash
        // alike.
        return n * 31 + this.height;

    }

    @Override
    public final String toString() {
        // Prints as Size(width=2, height=3).
        return "Size(width=" + this.width + ", " + "height=" + this.height + ')';
    }
}
