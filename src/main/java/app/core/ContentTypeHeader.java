/*
 * An HttpHeader whose name is fixed to Content-Type; only the value is supplied.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class ContentTypeHeader extends HttpHeader {
    public ContentTypeHeader(String value) {
        super("Content-Type", value);
        Intrinsics.checkNotNullParameter(value, "value");
    }
}
