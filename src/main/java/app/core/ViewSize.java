/*
 * Mutable width and height pair that converts to and from a JSON object with "width" and "height"
 * keys, using -1 for an unset dimension. Its Parser reads objects with optInt defaults and hands
 * string input to the JsonDeserializer default implementation. Equality and hashing use both
 * fields.
 */
package app.core;

import org.json.JSONObject;

import serialization.JsonDeserializer;
import serialization.JsonConvertible;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ViewSize implements JsonConvertible {
    public static final Parser PARSER = new Parser(null);
    /**
     * Both fields are mutable and feed hashCode, so changing one while the object sits in a
     * hash-based collection stops later lookups from finding it.
     */
    public int width;
    public int height;

    public ViewSize(int i, int i2) {
        this.width = i;
        this.height = i2;
    }

    @Override
    public JSONObject toJson() {
        // JSONObject.put declares the checked JSONException. The catch rethrows whatever is thrown
        // unchanged, without wrapping it or declaring it.
        try {
            JSONObject jSONObjectPut = new JSONObject().put("width", this.width).put("height", this.height);
            Intrinsics.checkNotNullExpressionValue(jSONObjectPut, "JSONObject()\n           …   .put(\"height\", height)");
            return jSONObjectPut;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Null or any other type is unequal; two instances are equal when both width and height
        // match.
        if (obj == null || !(obj instanceof ViewSize)) {
            return false;
        }
        ViewSize viewSize = (ViewSize) obj;
        return viewSize.width == this.width && viewSize.height == this.height;
    }

    @Override
    public int hashCode() {
        // Example: width 3 and height 4 give 3 * 31 + 4 = 97. The default (-1, -1) gives -31 - 1 =
        // -32.
        return (this.width * 31) + this.height;
    }

    public ViewSize() {
        this(-1, -1);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Parser implements JsonDeserializer {
        public Parser(DefaultConstructorMarker defaultConstructorMarker) {
        }

        @Override
        public Object fromJsonString(String str) {
            // Uses the interface's default implementation and casts its result to ViewSize.
            return (ViewSize) JsonDeserializer.DefaultImpls.fromJsonString(this, str);
        }

        @Override
        public Object fromJson(JSONObject jSONObject) {
            Intrinsics.checkNotNullParameter(jSONObject, "json");
            // A missing key becomes -1, the same as the no-argument constructor.
            return new ViewSize(jSONObject.optInt("width", -1), jSONObject.optInt("height", -1));
        }
    }
}
