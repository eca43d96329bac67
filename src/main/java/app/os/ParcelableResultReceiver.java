/*
 * A Parcelable carrier for a result callback: writing it puts a binder into the parcel, and
 * reading it back yields a receiver wrapping that binder. In the creating process mReceiver starts
 * null, and writeToParcel installs a LocalReceiver whose incoming calls reach onReceiveResult. In
 * the reading process mReceiver holds either the same local object or a Proxy.
 */
package app.os;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A parcelable result receiver. The local binder is created lazily when the receiver is first
 * written to a parcel.
 */
@SuppressLint("BanParcelableUsage")
public class ParcelableResultReceiver implements Parcelable {
    public IResultReceiver mReceiver;

    public final class LocalReceiver
            extends IResultReceiver.Stub {
        /** The enclosing receiver that incoming results are delivered to. */
        final ParcelableResultReceiver outer = ParcelableResultReceiver.this;

        public LocalReceiver() {
        }
    }

    public ParcelableResultReceiver(Parcel parcel) {
        IBinder binder = parcel.readStrongBinder();
        IResultReceiver receiver;
        if (binder == null) {
            receiver = null;
        } else {
            // queryLocalInterface returns the local object when the binder lives in this process,
            // so no proxy is needed; a remote binder gets wrapped in a Proxy.
            IInterface localInterface = binder.queryLocalInterface(IResultReceiver.DESCRIPTOR);
            receiver = localInterface != null && localInterface instanceof IResultReceiver
                    ? (IResultReceiver) localInterface
                    : new IResultReceiver.Stub.Proxy(binder);
        }
        this.mReceiver = receiver;
    }

    public void onReceiveResult(int resultCode, Bundle resultBundle) {
        // intentionally empty
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The lock makes concurrent writes share a single LocalReceiver instead of each creating
        // its own.
        synchronized (this) {
            if (mReceiver == null) {
                mReceiver = new LocalReceiver();
            }
            out.writeStrongBinder(mReceiver.asBinder());
        }
    }

    public static final Creator<ParcelableResultReceiver> CREATOR
            = new ParcelableResultReceiverCreator();
}
