/*
 * Describes one stored video frame by file name, duration, general time and rotation, and converts
 * it to a JSON object with the same field names, writing the rotation as its rotation field.
 */
package app.core;

import serialization.JsonConvertible;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final
class VideoFileInfo implements JsonConvertible {
    /**
     * Name, duration and general time stay mutable after construction; the rotation is fixed.
     */
    public String fileName;
    public long duration;
    public long generalTime;
    public final Rotation frameRotation;

    @Override
    public JSONObject toJson() {
        try {
            JSONObject json = new JSONObject()
                    .put("fileName", this.fileName)
                    .put("duration", this.duration)
                    .put("generalTime", this.generalTime)
                    .put("frameRotation", this.frameRotation.rotation);
            Intrinsics.checkNotNullExpressionValue(json, "JSONObject()\n           …, frameRotation.rotation)");
            return json;
        } catch (JSONException e) {
            // Rethrows the checked JSONException as is, without wrapping.
            throw sneakyThrow(e);
        }
    }


    /**
     * Names the file after its position, e.g. position 7 gives "7.jpg", then delegates to the main
     * constructor.
     */
    public VideoFileInfo(int position, long duration, long generalTime, Rotation frameRotation) {
        this(position + ".jpg", duration, generalTime, frameRotation);
        Intrinsics.checkNotNullParameter(frameRotation, "frameRotation");
    }

    public VideoFileInfo(String fileName, long duration, long generalTime, Rotation frameRotation) {
        // Rejects a null file name or rotation; duration and general time are stored as given,
        // with no range check.
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(frameRotation, "frameRotation");
        this.fileName = fileName;
        this.duration = duration;
        this.generalTime = generalTime;
        this.frameRotation = frameRotation;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
