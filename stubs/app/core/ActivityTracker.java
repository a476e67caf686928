// Stand-in for the session recorder SDK's tracker of the activity in front; set by whoever tracks it (nothing in the app does).
package app.core;

import android.app.Activity;
import java.lang.ref.WeakReference;

public final class ActivityTracker {

    public WeakReference<Activity> current = new WeakReference<>(null);

    public Activity currentActivity() {
        return current.get();
    }
}
