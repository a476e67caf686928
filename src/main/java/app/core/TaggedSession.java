/*
 * A RequestConfig that also carries a string tag; every other argument except the final marker
 * goes to the superclass.
 */
package app.core;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public final class TaggedSession extends RequestConfig {

    public final String tag;

    public TaggedSession(String url, String tag, int type, List headers, List listeners, boolean enabled, DefaultConstructorMarker marker) {
        super(url, type, headers, listeners, enabled);
        this.tag = tag;
    }
}
