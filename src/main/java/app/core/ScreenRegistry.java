/*
 * Contract for logging a screen by name and for listing the activity and fragment classes it
 * handles.
 */
package app.core;

import android.app.Activity;
import androidx.fragment.app.Fragment;

import java.util.Set;

public interface ScreenRegistry {

    void logScreen(String screenName);

    Set<Class<? extends Activity>> getActivityClasses();

    Set<Class<? extends Fragment>> getFragmentClasses();
}
