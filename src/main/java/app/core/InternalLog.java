/*
 * Immutable log record holding a severity, a numeric aspect, an id, a key, a message, optional
 * JSON context, optional string tags and a timestamp. The constructor takes a bitmask that swaps
 * chosen arguments for defaults. Equality, hashing and the text form all cover the same eight
 * fields.
 */
package app.core;

import java.util.Map;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class InternalLog {
    public final LogLevel severity;
    public final long aspect;
    public final String id;
    public final String key;
    public final String message;
    public final JSONObject context;
    public final Map<String, String> tags;
    /**
     * Milliseconds from System.currentTimeMillis when the 0x80 bit is set; otherwise it is
     * whatever the caller passed as j2.
     */
    public final long timestamp;

    public InternalLog(LogLevel logLevel, long j, String str, String key, String message, JSONObject jSONObject, Map map, long j2, int i) {
        // Bits of i select defaults: 0x20 context, 0x40 tags, 0x80 timestamp.
        long timestamp = (i & 128) != 0 ? System.currentTimeMillis() : j2;
        // Severity, id, key and message must be non-null. Context and tags may be null, and they
        // are forced to null by their mask bits.
        Intrinsics.checkNotNullParameter(logLevel, "severity");
        Intrinsics.checkNotNullParameter(str, "id");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(message, "message");
        // Example: i = 0x60 (32 + 64) sets both context and tags to null but keeps j2 as the
        // timestamp. i = 0xE0 does the same and also replaces j2 with the current clock time.
        JSONObject context = (i & 32) != 0 ? null : jSONObject;
        Map tags = (i & 64) != 0 ? null : map;
        this.severity = logLevel;
        this.aspect = j;
        this.id = str;
        this.key = key;
        this.message = message;
        this.context = context;
        this.tags = tags;
        this.timestamp = timestamp;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InternalLog)) {
            return false;
        }
        InternalLog internalLog = (InternalLog) obj;
        if (this.severity != internalLog.severity) {
            return false;
        }
        if (this.aspect != internalLog.aspect) {
            return false;
        }
        if (!Intrinsics.areEqual(this.id, internalLog.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.key, internalLog.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, internalLog.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.context, internalLog.context)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tags, internalLog.tags)) {
            return false;
        }
        // The timestamp takes part in equality, so two otherwise identical records whose
        // timestamps were defaulted in different milliseconds are unequal.
        return this.timestamp == internalLog.timestamp;
    }

    @Override
    public int hashCode() {
        // Uses the usual multiply-by-31 chain. Each long is folded to an int by XORing its high
        // and low 32 bits, and a null context or null tags contributes 0.
        int iHashCode = ((((((((this.severity.hashCode() * 31) + ((int) (this.aspect ^ (this.aspect >>> 32)))) * 31) + this.id.hashCode()) * 31) + this.key.hashCode()) * 31) + this.message.hashCode()) * 31;
        JSONObject jSONObject = this.context;
        int iHashCode2 = (iHashCode + (jSONObject == null ? 0 : jSONObject.hashCode())) * 31;
        Map<String, String> map = this.tags;
        return ((iHashCode2 + (map != null ? map.hashCode() : 0)) * 31) + ((int) (this.timestamp ^ (this.timestamp >>> 32)));
    }

    @Override
    public String toString() {
        return "InternalLog(severity=" + this.severity + ", aspect=" + this.aspect + ", id=" + this.id + ", key=" + this.key + ", message=" + this.message + ", context=" + this.context + ", tags=" + this.tags + ", timestamp=" + this.timestamp + ')';
    }
}
