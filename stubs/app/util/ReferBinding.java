// Stand-in for Play Core's update-service callback interface (the Binder the service answers on).
package app.util;

import android.os.IInterface;

public interface ReferBinding extends IInterface {
}
