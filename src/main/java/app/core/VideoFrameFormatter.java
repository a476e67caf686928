/*
 * Singleton function that turns a VideoFileInfo into a one-line description giving its file name,
 * duration, general time and rotation in degrees. A null argument fails the parameter check before
 * any formatting is done.
 */
package app.core;

import app.window.monitor.StringFormatter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VideoFrameFormatter extends Lambda implements Function1 {
   public static final VideoFrameFormatter INSTANCE = new VideoFrameFormatter();

   public VideoFrameFormatter() {
      super(1);
   }

   @Override
   public Object invoke(Object value) {
      VideoFileInfo frame = (VideoFileInfo) value;
      Intrinsics.checkParameterIsNotNull(frame, "$this$toFormattedListString");
      Object[] args = new Object[4];
      args[0] = frame.fileName;
      args[1] = frame.duration;
      args[2] = frame.generalTime;
      Rotation rotation = frame.frameRotation;
      // The rotation is formatted first, so a value of 90 becomes "90 degrees", and that text
      // fills the fourth field.
      args[3] = StringFormatter.format(new Object[]{rotation.rotation}, 1, "%d degrees", "format(this, *args)");
      return StringFormatter.format(args, 4, "VideoFrame(fileName = %s, duration = %s, generalTime = %s, frameRotation = %s)", "format(this, *args)");
   }
}
