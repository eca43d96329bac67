/*
 * Binder interface for posting a notification across processes. Its Proxy writes the call into a
 * Parcel and sends it to the remote binder as a one-way transaction.
 */
package app.notify;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface INotificationSideChannel extends IInterface {
    /**
     * Replacing each '$' with '.' yields the dotted interface name, which is written as the
     * interface token.
     */
    String DESCRIPTOR = "android$support$v4$app$INotificationSideChannel".replace('$', '.');

    void postNotification(String source, int id, String tag, Notification notification) throws RemoteException;

    public static abstract class Stub extends Binder implements INotificationSideChannel {
        public static final int FIRST_TRANSACTION = 0;

        public static final class Proxy implements INotificationSideChannel {
            public final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public void postNotification(String source, int id, String tag, Notification notification) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(source);
                    data.writeInt(id);
                    data.writeString(tag);
                    // A 1 or 0 marker tells the receiver whether a Notification parcel follows, so
                    // a null notification can be sent.
                    if (notification != null) {
                        data.writeInt(1);
                        notification.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Transaction code 1 is sent with flag 1, which is IBinder.FLAG_ONEWAY, so the
                    // call does not wait and no reply parcel is needed.
                    this.remote.transact(1, data, null, 1);
                } finally {
                    // The parcel is recycled even when transact throws.
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
