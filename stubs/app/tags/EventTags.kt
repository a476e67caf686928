// Stand-in for the session recorder SDK's event tags: tag values and whether they are public or
// internal.
package app.tags

import app.state.StateTags

class EventTags(@JvmField val tags: StateTags, @JvmField val kind: EventTagKind) {
    constructor(kind: EventTagKind) : this(StateTags(null, false), kind)

    enum class EventTagKind { PUBLIC, INTERNAL_EVENT }
}
