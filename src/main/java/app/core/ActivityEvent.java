/*
 * Represents an activity lifecycle event, either enter or exit with a duration, that turns into
 * JSON and can be parsed back from it. The nested parser reads the keys that toJson writes, and
 * also id, time, props and internalProps, which it gathers into an EventBase. Both constructors
 * pass the shared metadata through EventBase before setting the three own fields. JSON failures in
 * either direction are rethrown unchecked.
 */
package app.core;

import app.json.JsonFieldReader;
import app.json.JsonDeserializer;
import app.tags.EventTags;
import app.state.StateTags;
import org.json.JSONObject;

public final class ActivityEvent extends EventBase implements Event {

    public final String className;

    public final ActivityState state;

    public final long duration;

    /**
     * Builds new base data with a null id and null internal props from the given time span and
     * tags.
     */
    public ActivityEvent(String name, ActivityState state, long duration, long timeSpan, EventTags tags) {
        this(name, state, duration, new EventBase(null, timeSpan, tags, null, 9));
    }

    /**
     * Takes its base metadata from an existing EventBase; both the parser and createChild use this
     * constructor.
     */
    public ActivityEvent(String name, ActivityState state, long duration, EventBase eventBase) {
        super(eventBase);
        this.className = name;
        this.state = state;
        this.duration = duration;
    }

    /**
     * The key is the class name followed directly by the state code. For example "MainActivity"
     * with ENTER gives "MainActivitystart", so enter and exit of one class get distinct keys.
     */
    @Override
    public Object getKey() {
        return kotlin.jvm.internal.Intrinsics.stringPlus(className, state.eventCode);
    }

    @Override
    public JSONObject toJson() {
        try {
            // Writes the four own fields first; appendTo then adds the base fields to the same
            // object.
            JSONObject json = new JSONObject()
                    .put("vc_class_name", className)
                    .put("type", "activity")
                    .put("state", state.eventCode)
                    .put("duration", duration);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(json, "JSONObject()\n           …put(\"duration\", duration)");
            appendTo(json);
            return json;
        } catch (Throwable e) {
            // Any JSONException is rethrown as it is, not wrapped.
            throw sneakyThrow(e);
        }
    }

    @Override
    public Event createChild(long timeOffset) {
        // Copies class name, state and duration and takes its base data from this event;
        // timeOffset does not enter the result.
        return new ActivityEvent(className, state, duration, this);
    }

    @Override
    public String toString() {
        // Renders the event as its JSON text, so toString always matches toJson.
        String string = toJson().toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "toJson().toString()");
        return string;
    }

    // Rethrows checked JSON exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Each state code is the string stored under "state" in JSON and appended in getKey.
     */
    public enum ActivityState {
        ENTER("start"),
        EXIT("stop");

        public final String eventCode;

        ActivityState(String eventCode) {
            this.eventCode = eventCode;
        }
    }

    public static final ActivityEventParser Companion = new ActivityEventParser(null);

    public static final class ActivityEventParser implements JsonDeserializer {

        public ActivityEventParser(kotlin.jvm.internal.DefaultConstructorMarker marker) {}

        @Override
        public Object fromString(String source) {
            // Delegates to the interface's default string parsing and casts the result to
            // ActivityEvent.
            return (ActivityEvent) JsonDeserializer.DefaultImpls.fromString(this, source);
        }

        @Override
        public ActivityEvent parse(JSONObject json) {
            try {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(json, "json");
                // getString and getLong throw when a key is absent, so vc_class_name, duration, id
                // and time are required.
                String className = json.getString("vc_class_name");
                String eventString = JsonFieldReader.readStringField(className, "json.getString(\"vc_class_name\")", json, "state", "json.getString(\"state\")");
                // "stop" maps to EXIT, while "start" and any other value map to ENTER.
                ActivityState state = kotlin.jvm.internal.Intrinsics.areEqual(eventString, "start") ? ActivityState.ENTER : kotlin.jvm.internal.Intrinsics.areEqual(eventString, "stop") ? ActivityState.EXIT : ActivityState.ENTER;
                long duration = json.getLong("duration");
                String id = json.getString("id");
                long time = json.getLong("time");
                // props and internalProps are optional. Missing props give null tags, and present
                // props become PUBLIC tags built by StateTags.fromJson.
                JSONObject propsJson = json.optJSONObject("props");
                EventTags tags;
                if (propsJson == null) {
                    tags = null;
                } else {
                    tags = new EventTags(StateTags.fromJson(propsJson, false), EventTags.EventTagKind.PUBLIC);
                }
                JSONObject internalProps = json.optJSONObject("internalProps");
                EventBase eventBase = new EventBase(id, time, tags, internalProps);
                return new ActivityEvent(className, state, duration, eventBase);
            } catch (Throwable e) {
                throw sneakyThrow(e);
            }
        }
    }
}
