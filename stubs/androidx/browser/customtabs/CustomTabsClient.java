// Stand-in for androidx.browser.customtabs.CustomTabsClient: the connected browser's custom-tabs
// service; a (its shrunk name) is the service, whose V0 asks the browser to warm up.
package androidx.browser.customtabs;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class CustomTabsClient {
    /** The browser's custom-tabs service binder. */
    public static final class Service {
        private static final String DESCRIPTOR = "android.support.customtabs.ICustomTabsService";
        private static final int TRANSACTION_WARMUP = IBinder.FIRST_CALL_TRANSACTION + 1;
        private final IBinder binder;

        Service(IBinder binder) {
            this.binder = binder;
        }

        /** Asks the browser to warm up; true when it accepted. */
        public boolean V0() throws RemoteException {
            if (binder == null || !binder.isBinderAlive()) {
                return false;
            }
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeLong(0L);
                binder.transact(TRANSACTION_WARMUP, data, reply, 0);
                reply.readException();
                return reply.readInt() != 0;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }

    public final Service a;

    CustomTabsClient(IBinder binder) {
        this.a = new Service(binder);
    }

    public boolean warmup(long flags) {
        try {
            return a.V0();
        } catch (RemoteException e) {
            return false;
        }
    }
}
