/*
 * A Binder interface for passing an int result code and an optional Bundle between processes. The
 * Stub side unpacks transaction 1 and calls onReceiveResult on the ParcelableResultReceiver that
 * owns it. Proxy only wraps a remote binder.
 */
package app.os;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IResultReceiver extends IInterface {
    public static final String DESCRIPTOR = "android$support$v4$os$IResultReceiver".replace('$', '.');

    public static abstract class Stub extends Binder implements IResultReceiver {
        public static final int VERSION = 0;

        public static final class Proxy implements IResultReceiver {
            public final IBinder mRemote;

            public Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }
        }

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            // The interface token is checked only for codes in the user call range 1 to 16777215.
            if (code >= 1 && 16777215 >= code) {
                data.enforceInterface(descriptor);
            }
            // Any code other than this value and 1 goes to Binder's default handling.
            if (code != 1598968902) {
                if (code != 1) {
                    return super.onTransact(code, data, reply, flags);
                }
                int readInt = data.readInt();
                // A nonzero int ahead of the payload marks that a Bundle follows; zero delivers
                // null.
                Bundle bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                // The cast requires every Stub instance to be a LocalReceiver and throws
                // ClassCastException otherwise; getClass below throws NullPointerException if
                // outer were null.
                ParcelableResultReceiver receiver = ((ParcelableResultReceiver.LocalReceiver) this).outer;
                receiver.getClass();
                receiver.onReceiveResult(readInt, bundle);
                return true;
            }
            reply.writeString(descriptor);
            return true;
        }
    }
}
