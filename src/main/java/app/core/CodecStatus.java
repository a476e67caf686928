/*
 * Models whether a codec may be used: either the single shared Allowed value, or a NotAllowed
 * value that carries one of three causes.
 */
package app.core;

public interface CodecStatus {
    public static final class Allowed implements CodecStatus {
        /**
         * Allowed has no state and keeps identity equality, so callers compare against this one
         * instance.
         */
        public static final Allowed INSTANCE = new Allowed();
    }

    public static final class NotAllowed implements CodecStatus {

        public final Cause cause;

        public enum Cause {
            NOT_ENOUGH_STORAGE_SPACE,
            MISSING_CODEC,
            DISABLED_EXTERNALLY
        }

        public NotAllowed(Cause cause) {
            this.cause = cause;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof NotAllowed)) {
                return false;
            }
            // Equality looks only at the cause, so two NotAllowed values with the same cause are
            // interchangeable.
            return this.cause == ((NotAllowed) other).cause;
        }

        @Override
        public int hashCode() {
            // A null cause throws NullPointerException here.
            return this.cause.hashCode();
        }

        @Override
        public String toString() {
            // Produces text such as NotAllowed(cause=MISSING_CODEC).
            StringBuilder builder = new StringBuilder().append("NotAllowed(cause=");
            builder.append(this.cause);
            builder.append(')');
            return builder.toString();
        }
    }
}
