/*
 * Writes log lines to the Android log by numeric level: 1 is error, with a stack trace when a
 * throwable is given; 2 is warn; 3 is info; 4 and 5 are debug, split into 4000-character pieces.
 * Other levels are dropped.
 */
package app.logging;

import android.text.TextUtils;
import android.util.Log;

import com.moengage.core.MoEngage;

import events.registry.SdkConfig;

public class AndroidLogger implements Logger2 {
    // Logcat truncates long entries, so the message is written in 4000-character chunks
    public final void logLongMessage(String tag, String message) {
        // For example, a 9000-character message goes out as pieces of 4000, 4000 and 1000
        // characters; a message of exactly 4000 is one line.
        if (message.length() <= 4000) {
            Log.d(tag, message);
        } else {
            Log.d(tag, message.substring(0, 4000));
            logLongMessage(tag, message.substring(4000));
        }
    }

    public final void logLongMessageDebug(String tag, String message) {
        if (message.length() <= 4000) {
            Log.d(tag, message);
        } else {
            Log.d(tag, message.substring(0, 4000));
            logLongMessageDebug(tag, message.substring(4000));
        }
    }

    @Override // app.logging.Logger2
    public boolean isLoggable(int level, String tag) {
        return (SdkConfig.getConfig().logConfig.enabled || MoEngage.isDebugLogEnabled) && SdkConfig.getConfig().logConfig.level >= level;
    }

    @Override // app.logging.Logger2
    public void log(int level, String tag, String message, Throwable throwable) {
        // Empty or null messages are skipped, and any exception raised while logging is swallowed,
        // so this method never throws.
        try {
            if (TextUtils.isEmpty(message)) {
                return;
            }
            if (level == 1) {
                if (throwable != null) {
                    Log.e(tag, message, throwable);
                    return;
                } else {
                    Log.e(tag, message);
                    return;
                }
            }
            if (level == 2) {
                Log.w(tag, message);
                return;
            }
            if (level != 3) {
                if (level == 4) {
                    logLongMessage(tag, message);
                    return;
                } else {
                    if (level != 5) {
                        return;
                    }
                    logLongMessageDebug(tag, message);
                    return;
                }
            }
            Log.i(tag, message);
        } catch (Exception ignored) {
        }
    }
}
