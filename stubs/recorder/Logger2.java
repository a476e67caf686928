// Stand-in for the session recorder SDK's logger as its inlined callers use it: every aspect is
// allowed, lines go to android.util.Log.
package recorder;

import android.util.Log;

import app.core.LogLevel;

public final class Logger2 {
  public static final Logger2 INSTANCE = new Logger2();

  public enum LogAspectLevel { ALLOWED, ALLOWED_WITHOUT_SENSITIVE, NOT_ALLOWED }

  /** The switch map javac makes for a switch over LogAspectLevel: ALLOWED is case 1. */
  public static final class LogDecisionMap {
    public static final int[] $SwitchMap$recorder$Logger2$LogAspectLevel = {1, 2, 3};
  }

  public LogAspectLevel aspectLevel(long aspect, boolean sensitive, LogLevel level) {
    return LogAspectLevel.ALLOWED;
  }

  public void log(long aspect, LogLevel level, String tag, String message) {
    Log.d(tag, message);
  }
}
