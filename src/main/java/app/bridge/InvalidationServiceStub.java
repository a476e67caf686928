/*
 * Receives binder transactions for the multi-instance invalidation service and turns each one into
 * a call on IMultiInstanceInvalidationService. The constructor attaches the object under the
 * service descriptor, so a same-process lookup finds it directly. onTransact reads each parcel in
 * the order the caller wrote it and then calls the matching method by casting this. A concrete
 * subclass must therefore also implement that service interface, or the cast fails.
 */
package app.bridge;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.room.IMultiInstanceInvalidationCallback;
import androidx.room.IMultiInstanceInvalidationService;

public abstract class InvalidationServiceStub
        extends Binder
        implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }

    /**
     * attachInterface makes queryLocalInterface with this descriptor return this object, so
     * same-process clients call it without parceling.
     */
    public InvalidationServiceStub() {
        attachInterface(this, "androidx.room.IMultiInstanceInvalidationService");
    }

    @Override
    public boolean onTransact(int n, Parcel parcel, Parcel parcel2, int n2) throws RemoteException {
        // Code 1 registers a callback and replies with a client id, code 2 unregisters one, and
        // code 3 broadcasts a table invalidation. The descriptor query answers with the descriptor
        // string, and any other code goes to Binder's own handling.
        switch (n) {
            default: {
                return super.onTransact(n, parcel, parcel2, n2);
            }
            case 1598968902: {
                parcel2.writeString("androidx.room.IMultiInstanceInvalidationService");
                return true;
            }
            // Reads the client id and then the table array. No reply or exception header is
            // written, so a caller reads nothing back from this call.
            case 3: {
                parcel.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                int clientId = parcel.readInt();
                String[] tables = parcel.createStringArray();
                IMultiInstanceInvalidationService service = (IMultiInstanceInvalidationService)(Object)this;
                service.broadcastInvalidation(clientId, tables);
                return true;
            }
            case 2: {
                parcel.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                // The callback binder is read before the client id, matching the order in which
                // the calling side writes them.
                IMultiInstanceInvalidationCallback callback = IMultiInstanceInvalidationCallback.Stub.asInterface(parcel.readStrongBinder());
                int clientId = parcel.readInt();
                IMultiInstanceInvalidationService service = (IMultiInstanceInvalidationService)(Object)this;
                // Unregistering the callback also removes the client id.
                service.unregisterCallback(callback, clientId);
                parcel2.writeNoException();
                return true;
            }
            case 1: {
                parcel.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                IMultiInstanceInvalidationCallback callback = IMultiInstanceInvalidationCallback.Stub.asInterface(parcel.readStrongBinder());
                String name = parcel.readString();
                IMultiInstanceInvalidationService service = (IMultiInstanceInvalidationService)(Object)this;
                // The id returned by registerCallback is written after the no-exception header;
                // the caller reads them in that order to get its client id.
                int clientId = service.registerCallback(callback, name);
                parcel2.writeNoException();
                parcel2.writeInt(clientId);
                return true;
            }
        }
    }

}
