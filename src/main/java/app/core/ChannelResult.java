/*
 * Wraps one channel outcome in value, which is either an ordinary element or a Closed marker
 * carrying an optional cause. Equality and hashing both delegate to the wrapped object. toString
 * prints a Closed as its own text and any other value as Value(...).
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelResult<T> {
    /**
     * Holds either an element of type T or a Closed instance, and may be null, which hashes to 0.
     */
    public final Object value;

    public ChannelResult(Object value) {
        this.value = value;
    }

    public boolean equals(Object other) {
        boolean result;
        result = other instanceof ChannelResult;
        if (!result) {
            return false;
        }
        result = Intrinsics.areEqual(this.value, ((ChannelResult) other).value);
        if (!result) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = 0;
        Object obj = this.value;
        if (obj != null) {
            result = obj.hashCode();
        }
        return result;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        Object obj = this.value;
        // A Closed value prints through its own toString, e.g. Closed(null), without the Value(
        // wrapper.
        boolean closed = obj instanceof Closed;
        if (closed) {
            sb.append(obj.toString());
        } else {
            sb.append("Value(");
            sb.append(this.value);
            sb.append(')');
        }
        return sb.toString();
    }

    public final static class Closed {
        /**
         * Optional cause; two Closed instances are equal when their causes are equal, two null
         * causes included, and a null cause hashes to 0.
         */
        public final Throwable cause;

        public Closed(Throwable cause) {
            this.cause = cause;
        }

        @Override
        public boolean equals(Object other) {
            if (other instanceof Closed && Intrinsics.areEqual(this.cause, ((Closed) other).cause)) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int hashCode = 0;
            Throwable th = this.cause;
            if (th != null) {
                hashCode = th.hashCode();
            }
            return hashCode;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Closed(");
            sb.append(this.cause);
            sb.append(')');
            return sb.toString();
        }
    }
}
