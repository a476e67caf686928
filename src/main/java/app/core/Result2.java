/*
 * Holds a request outcome as either Success, carrying a response code and a typed body, or
 * Failure, carrying a response code plus an optional error and an optional exception. Both
 * variants compare, hash and print by value over all of their fields, so equal results hash alike.
 */
package app.core;

public abstract class Result2<T> {

    public static final class Success<T> extends Result2<T> {

        public final int responseCode;

        public final T body;

        public Success(int responseCode, T body) {
            this.responseCode = responseCode;
            this.body = body;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (other instanceof Success) {
                Success that = (Success)other;
                if (this.responseCode != that.responseCode) {
                    return false;
                } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.body, that.body)) {
                    return false;
                } else {
                    return true;
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            // The hash is 31 times the response code plus the body's hash, with a null body
            // counting as 0; for example, code 200 with a null body gives 6200.
            int result = this.responseCode * 31;
            Object body = this.body;
            return result + (body == null ? 0 : body.hashCode());
        }

        @Override
        public String toString() {
            return "Success(responseCode=" + this.responseCode + ", body=" + this.body + ')';
        }
    }

    public static final class Failure extends Result2 {

        public final int responseCode;

        public final ResponseError error;

        public final Exception exception;

        // Bit 2 of defaults drops the error, bit 4 drops the exception.
        public Failure(int responseCode, ResponseError error, Exception exception, int defaults) {
            this.responseCode = responseCode;
            // For example, defaults 6 drops both the error and the exception and keeps only the
            // response code, while defaults 0 keeps both arguments.
            this.error = (defaults & 2) != 0 ? null : error;
            this.exception = (defaults & 4) != 0 ? null : exception;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (other instanceof Failure) {
                Failure that = (Failure)other;
                if (this.responseCode != that.responseCode) {
                    return false;
                } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.error, that.error)) {
                    return false;
                } else {
                    // Exceptions are compared with their own equals, which Throwable inherits from
                    // Object, so two Failures holding distinct but alike exceptions compare
                    // unequal.
                    return kotlin.jvm.internal.Intrinsics.areEqual(this.exception, that.exception);
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            // Folds as ((code times 31 plus the error hash) times 31) plus the exception hash;
            // with code 404 and both fields null this gives 404 times 961, which is 388,244.
            int result = this.responseCode * 31;
            Object error = this.error;
            result = (result + (error == null ? 0 : error.hashCode())) * 31;
            Object exception = this.exception;
            return result + (exception != null ? exception.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "Failure(responseCode=" + this.responseCode + ", error=" + this.error + ", exception=" + this.exception + ')';
        }
    }
}
