// Stand-in for the SDK's action run on an activity, as DispatchTask runs it.
package actions;

import android.app.Activity;

public interface ActivityAction {
    void invoke(Activity activity);
}
