// Stand-in for Play Core's service-side Binder base: a Binder that is its own interface.
package stub;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class BinderBase extends Binder implements IInterface {
  protected BinderBase(String descriptor, int kind) {
    if (descriptor != null) {
      attachInterface(this, descriptor);
    }
  }

  @Override
  public IBinder asBinder() {
    return this;
  }
}
