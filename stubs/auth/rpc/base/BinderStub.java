// Stand-in for the Play services binder base that Firebase Auth's service stub extends: answers for its descriptor and hands each call to dispatchTransaction.
package auth.rpc.base;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderStub extends Binder implements IInterface {

    private final String descriptor;

    protected BinderStub(String descriptor, int version) {
        this.descriptor = descriptor;
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel in, Parcel out, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, in, out, flags);
        }
        in.enforceInterface(descriptor);
        return dispatchTransaction(code, in, out, flags);
    }

    public abstract boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags);
}
