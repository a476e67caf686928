/*
 * Defines the binder interface through which a process is told which database tables were
 * invalidated. Stub.asInterface turns a binder reference into a callable object. It returns the
 * in-process implementation when the descriptor matches, and otherwise a Proxy. The Proxy writes
 * the descriptor token and the table names into a Parcel and sends them with transaction code 1,
 * without reading a reply.
 */
package app.bridge;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface InvalidationCallback
        extends IInterface {
    void onInvalidated(String[] tables) throws RemoteException;

    public static abstract class Stub
            extends Binder
            implements InvalidationCallback {
        public static final int transactionCode = 0;

        /**
         * A null binder gives null. A binder from the same process that carries this descriptor is
         * returned as is, so calls skip parceling. Any other binder is wrapped in a new Proxy.
         */
        public static InvalidationCallback asInterface(IBinder binderRef) {
            InvalidationCallback result;
            if (binderRef == null) {
                result = null;
            } else {
                IInterface localInterface = binderRef.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback");
                if (localInterface != null && localInterface instanceof InvalidationCallback) {
                    result = (InvalidationCallback) localInterface;
                } else {
                    result = new Proxy(binderRef);
                }
            }
            return result;
        }

        public static class Proxy
                implements InvalidationCallback {
            public IBinder remote;

            public Proxy(IBinder binder) {
                this.remote = binder;
            }

            @Override
            public IBinder asBinder() {
                IBinder binder = this.remote;
                return binder;
            }

            @Override
            public void onInvalidated(String[] tables) throws RemoteException {
                String[] names = tables;
                // The Parcel comes from the shared pool and is recycled in finally, so it is
                // returned even when transact throws.
                Parcel obtain = Parcel.obtain();
                try {
                    // The receiving side checks this token with enforceInterface before reading
                    // the table array, so the token and the array must be written in this order.
                    obtain.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationCallback");
                    obtain.writeStringArray(names);
                    IBinder asBinder = this.asBinder();
                    // The reply parcel is null, so no result or remote exception is read back from
                    // this call.
                    if (!asBinder.transact(1, obtain, null, 1)) {
                        int code = transactionCode;
                    }
                } finally {
                    obtain.recycle();
                }
            }
        }

    }

}
