/*
 * Immutable name/value pair that converts itself to a JSON object with "name" and "value" keys. It
 * offers value equality, hashing and toString over both fields.
 */
package app.core;

import serialization.JsonConvertible;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class InterceptedHeader implements JsonConvertible {
    public final String name;
    public final String value;

    public InterceptedHeader(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public JSONObject toJson() {
        // JSONObject.put declares the checked JSONException, so any throwable is rethrown
        // unchanged through sneakyThrow rather than wrapped.
        try {
            JSONObject result = new JSONObject().put("name", this.name).put("value", this.value);
            Intrinsics.checkNotNullExpressionValue(result, "JSONObject()\n           \u2026     .put(\"value\", value)");
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Because the class is final, isInstance here behaves like instanceof.
        if (!InterceptedHeader.class.isInstance(other)) {
            return false;
        }

        boolean result = Intrinsics.areEqual(this.name, ((InterceptedHeader) other).name);
        if (!result) {
            return false;
        }
        result = Intrinsics.areEqual(this.value, ((InterceptedHeader) other).value);
        if (!result) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Name hash times 31 plus value hash; e.g. hashes 2 and 3 give 65.
        int result = this.name.hashCode();
        result = 31 * result + this.value.hashCode();
        return result;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("InterceptedHeader(name=");
        sb.append(this.name);
        sb.append(", value=");
        return sb.append(this.value).append(')').toString();
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The RuntimeException return type lets callers write throw sneakyThrow(...) so the
        // compiler treats that path as ending; the method itself always throws.
        throw (T) thrown;
    }
}
