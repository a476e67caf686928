/*
 * Name and value pair with value-based equality, hashing and a text form. The name may be null,
 * but the value may not.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class QueryParam {
    public final String name;
    public final String value;

    public QueryParam(String str, String value) {
        // Only the value is null-checked. A null name is accepted, compares equal only to another
        // null name, and hashes as 0.
        Intrinsics.checkNotNullParameter(value, "value");
        this.name = str;
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QueryParam)) {
            return false;
        }
        QueryParam queryParam = (QueryParam) obj;
        if (!Intrinsics.areEqual(this.name, queryParam.name)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, queryParam.value);
    }

    @Override
    public int hashCode() {
        // Example: name null and value "a" gives 0 * 31 + "a".hashCode() = 0 + 97 = 97.
        return ((this.name == null ? 0 : this.name.hashCode()) * 31) + this.value.hashCode();
    }

    @Override
    public String toString() {
        // The text form labels itself Query, not QueryParam.
        return "Query(name=" + this.name + ", value=" + this.value + ')';
    }
}
