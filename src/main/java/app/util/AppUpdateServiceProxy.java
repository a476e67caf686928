package app.util;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import proxy.BinderProxy;

/** Proxy class to facilitate remote calls between clients and {@code AppUpdateService}. */
public final class AppUpdateServiceProxy extends BinderProxy implements AppUpdateService {

  public AppUpdateServiceProxy(IBinder binder) {
    // The descriptor must equal the one the remote service checks, or calls are rejected.
    super(binder, "com.google.android.play.core.appupdate.protocol.IAppUpdateService", 6);
  }

  @Override
  public final void requestUpdate(String packageName, Bundle args, ReferBinding publicCallback) {
    Parcel data = obtainParcel();
    data.writeString(packageName);
    // reads a static field of PuffParcel, which initializes that class
    int marker = PuffParcel.MARKER;
    // A 1 before the bundle marks a non-null Parcelable, as AIDL-generated readers expect.
    data.writeInt(1);
    args.writeToParcel(data, 0);
    // The callback must also be an IBinder, or this cast throws.
    data.writeStrongBinder((IBinder) publicCallback);
    // Transaction code 2 has to match the requestUpdate code on the service side.
    transact(2, data);
  }
}
