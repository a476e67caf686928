/*
 * A binder interface carrying one update request: a package name, an argument Bundle and a
 * callback.
 */
package app.util;

import android.os.Bundle;
import android.os.IInterface;

public interface AppUpdateService extends IInterface {

  /** Requests app update. */
  void requestUpdate(String packageName, Bundle args, ReferBinding publicCallback);
}
