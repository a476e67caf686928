/*
 * A touch point with x, y and pointer id that serializes to JSON and compares by value.
 */
package app.core;

import serialization.JsonConvertible;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class PointerTouch implements JsonConvertible {

    /**
     * The fields are mutable and take part in equals and hashCode.
     */
    public int touchX;

    public int touchY;

    public int touchId;

    public PointerTouch(int x, int y, int id) {
        this.touchX = x;
        this.touchY = y;
        this.touchId = id;
    }

    @Override
    public JSONObject toJson() {
        try {
            // JSONObject.put declares the checked JSONException; the catch passes any throwable on
            // unchanged through sneakyThrow, so toJson needs no throws clause.
            JSONObject json = (new JSONObject()).put("x", this.touchX).put("y", this.touchY).put("id", this.touchId);
            Intrinsics.checkNotNullExpressionValue(json, "JSONObject()\n           \u2026           .put(\"id\", id)");
            return json;
        } catch (Throwable thrown) {
            throw PointerTouch.<RuntimeException>sneakyThrow(thrown);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PointerTouch)) {
            return false;
        } else {
            PointerTouch touch = (PointerTouch) other;
            if (this.touchX != touch.touchX) {
                return false;
            } else if (this.touchY != touch.touchY) {
                return false;
            } else {
                return this.touchId == touch.touchId;
            }
        }
    }

    @Override
    public int hashCode() {
        // Example: x=1, y=2, id=3 gives (1*31+2)*31+3 = 1026; equal touches always get equal
        // hashes because both methods use the same three fields.
        return ((this.touchX * 31 + this.touchY) * 31 + this.touchId);
    }

    @Override
    public String toString() {
        return "PointerTouch(x=" + this.touchX + ", y=" + this.touchY + ", id=" + this.touchId + ')';
    }

    // Rethrows any throwable without declaring it.
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
