/*
 * Immutable value that holds an element's id plus nine double coordinates describing its position
 * and size, and gives it value equality. The constructor rejects only a null id. equals checks the
 * id first and then each coordinate in declaration order. hashCode folds in the same fields in the
 * same order, so equal objects always hash alike, and toString lists every field by name.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class BoundingClientRect {
    public final String id;
    public final double x;
    public final double y;
    public final double width;
    public final double height;
    public final double left;
    public final double top;
    public final double right;
    public final double bottom;

    /**
     * The nine doubles are stored exactly as given; nothing checks that right equals left plus
     * width or derives one coordinate from another.
     */
    public BoundingClientRect(String id, double x, double y, double width, double height, double left, double top, double right, double bottom) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Returns false at the first mismatch. Double.compare treats NaN as equal to NaN and 0.0 as
     * different from -0.0, which matches Double.hashCode, so equals and hashCode stay consistent.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BoundingClientRect)) {
            return false;
        }
        BoundingClientRect otherBoundingClientRect = (BoundingClientRect) other;
        boolean sameId = Intrinsics.areEqual(this.id, otherBoundingClientRect.id);
        if (!sameId) {
            return false;
        }
        boolean sameX = Double.compare(this.x, otherBoundingClientRect.x) == 0;
        if (!sameX) {
            return false;
        }
        boolean sameY = Double.compare(this.y, otherBoundingClientRect.y) == 0;
        if (!sameY) {
            return false;
        }
        boolean sameWidth = Double.compare(this.width, otherBoundingClientRect.width) == 0;
        if (!sameWidth) {
            return false;
        }
        boolean sameHeight = Double.compare(this.height, otherBoundingClientRect.height) == 0;
        if (!sameHeight) {
            return false;
        }
        boolean sameLeft = Double.compare(this.left, otherBoundingClientRect.left) == 0;
        if (!sameLeft) {
            return false;
        }
        boolean sameTop = Double.compare(this.top, otherBoundingClientRect.top) == 0;
        if (!sameTop) {
            return false;
        }
        boolean sameRight = Double.compare(this.right, otherBoundingClientRect.right) == 0;
        if (!sameRight) {
            return false;
        }
        boolean sameBottom = Double.compare(this.bottom, otherBoundingClientRect.bottom) == 0;
        if (!sameBottom) {
            return false;
        }
        return true;
    }

    /**
     * Starts from the id hash and, for each of the eight doubles in declaration order, computes
     * result*31 plus that double's hash; e.g. id hash 1 and x hash 2 give 33 after the x step, and
     * larger values wrap silently in int arithmetic.
     */
    public int hashCode() {
        int result = this.id.hashCode();
        double xValue = this.x;
        int xHash = Double.valueOf(xValue).hashCode();
        result = result * 31 + xHash;
        double yValue = this.y;
        int yHash = Double.valueOf(yValue).hashCode();
        result = result * 31 + yHash;
        double widthValue = this.width;
        int widthHash = Double.valueOf(widthValue).hashCode();
        result = result * 31 + widthHash;
        double heightValue = this.height;
        int heightHash = Double.valueOf(heightValue).hashCode();
        result = result * 31 + heightHash;
        double leftValue = this.left;
        int leftHash = Double.valueOf(leftValue).hashCode();
        result = result * 31 + leftHash;
        double topValue = this.top;
        int topHash = Double.valueOf(topValue).hashCode();
        result = result * 31 + topHash;
        double rightValue = this.right;
        int rightHash = Double.valueOf(rightValue).hashCode();
        result = result * 31 + rightHash;
        double bottomValue = this.bottom;
        int bottomHash = Double.valueOf(bottomValue).hashCode();
        result = result * 31 + bottomHash;
        return result;
    }

    /**
     * Produces text such as BoundingClientRect(id=a, x=1.0, ..., bottom=4.0), with doubles printed
     * by StringBuilder.append(double).
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BoundingClientRect(id=");
        sb.append(this.id);
        sb.append(", x=");
        sb.append(this.x);
        sb.append(", y=");
        sb.append(this.y);
        sb.append(", width=");
        sb.append(this.width);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(", left=");
        sb.append(this.left);
        sb.append(", top=");
        sb.append(this.top);
        sb.append(", right=");
        sb.append(this.right);
        sb.append(", bottom=");
        sb.append(this.bottom);
        sb.append(')');
        return sb.toString();
    }
}
